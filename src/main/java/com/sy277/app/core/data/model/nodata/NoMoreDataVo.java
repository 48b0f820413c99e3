package com.sy277.app.core.data.model.nodata;

/**
 * Item put at the end of a list when the server has no further page.
 */
public class NoMoreDataVo {
}
