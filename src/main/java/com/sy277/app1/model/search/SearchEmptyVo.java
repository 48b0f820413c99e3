package com.sy277.app1.model.search;

/**
 * 搜索无结果数据实体类
 */
public class SearchEmptyVo {
}
