package com.sy277.app.config;

/**
 * 事件Key列表
 */
public class EventConfig {
    //账号登录的LivaEventBus
    public static final int USER_LOGIN_EVENT_CODE = 20000;
    //请求域名接口
    public static final int REFRESH_API_SERVICE_EVENT_CODE = 20001;
    //分享邀请好友LivaEventBus
    public static final int SHARE_INVITE_EVENT_CODE = 20010;
    //微信分享回调刷新列表
    public static final int SHARE_WECHAT_CALLBACK_EVENT_CODE = 20011;
    //添加离线下载列表
    public static final int ACTION_ADD_DOWNLOAD_EVENT_CODE = 20020;
    //读取下载列表数据
    public static final int ACTION_READ_DOWNLOAD_EVENT_CODE = 20021;
    //安装应用
    public static final int APP_INSTALL_EVENT_CODE = 20030;
    //刷新试玩id
    public static final int REFRESH_TRY_GAME_LAST_ID_EVENT_CODE = 20040;
    //发布新游攻略问答标题
    public static final int POST_NEW_GAME_QUESTION_EVENT_CODE = 20050;
    //发布新游攻略问答答案
    public static final int POST_NEW_GAME_ANSWER_EVENT_CODE = 20051;
    //网络正常事件
    public static final int NET_STATE_OK_EVENT_CODE = 10001;
    //网络异常事件
    public static final int NET_STATE_ERROR_EVENT_CODE = 10002;
    //审核服登录事件
    public static final int AUDIT_USER_LOGIN_EVENT_CODE = 30000;
    //页面状态改变
    public static final int PAGE_STATE_EVENT_CODE = 80000;

}
