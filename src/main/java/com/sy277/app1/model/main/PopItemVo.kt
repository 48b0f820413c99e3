package com.sy277.app1.model.main

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

/**
 * Every field has a default, so a bare instance has zero size, empty strings and a null param.
 */
class PopItemVo() {
    var param: AppBaseJumpInfoBean.ParamBean? = null
    /**
     * The value is taken as the pixel count itself, so 800 means 800 px.
     */
    var width_v: Int?=0                 // 弹层的宽度 宽度800Px=800
    var pic: String?=""               // 图片路径
    var jump_target: String?=""       // 1，当前页面；2，新页面
    /**
     * The code number decides how the jump is read; 3 means it is not parsed.
     */
    var client_type: Int?=0            // 0,新跳转协议；1，flutter原生协议；2，老版H5协议；3不解析
    var page_type: String?=""         // 跳转类型 0-无跳转 1首页 2充值 3游戏 4游戏详情 5开服 6分类 7优惠券 8游戏列表 9游戏礼包列表 10礼包详情 11专区开服表 12游戏开服表 13.客服中心 14.VIP介绍 15 新游公测 16 VIP特权 17 应用排行榜 18修改个人信息 19账户安全’ 20 攻略列表叶 21攻略详情也 22专题详情 23活动详情 24 积分商城 25 游戏豆奖励记录 26 代金券使用记录 27 礼包领取记录 28 消息中心
    var height_v: Int?=0                // 弹层的高度 宽度800Px=800
    var close_pos: Int?=0                // 关闭按钮位置 0,左下角 1右下角 2左上角3，右上角
    var show_time_type: String?=""    // 弹层展示类型 first-第一次， always-每次

}
