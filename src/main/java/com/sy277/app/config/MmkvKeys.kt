/*
 * Gathers compile-time string constants that act as key names, so callers share one spelling
 * instead of repeating literals. Most values repeat their constant's name, but some do not:
 * SIGNLASTDATE holds "SIGN_LAST_DATE", POP_INDEX holds "pop_index" and DOWNLOAD_NEED_LOGIN holds
 * "unlogin_download_open". COLOR_BANNER is the only value that ends in an underscore. Every value
 * differs from the others, so no two constants name the same entry.
 */
package com.sy277.app.config

object MmkvKeys {
    const val DOWNLOAD_MODE_INIT = "DOWNLOAD_MODE_INIT"

    const val IS_VIDEO_OPEN = "IS_VIDEO_OPEN"

    const val MESSAGE_TIMES = "MESSAGE_TIMES"
    const val GAME_DETAIL_BOOK = "GAME_DETAIL_BOOK"
    //是否是市面包
    const val IS_STORE_APP = "IS_STORE_APP"
    /** 是否已签到  */
    const val TODAY_SIGNED = "TODAY_SIGNED"
    /** 弹窗阅读  */
    const val APP_FIRST_USER_PRIVACY_POLICY = "APP_FIRST_USER_PRIVACY_POLICY"
    /**
     * This is a separate string from APP_FIRST_USER_PRIVACY_POLICY, so the two flags are read and
     * written independently.
     */
    const val DIALOG_USER_PRIVACY_POLICY = "DIALOG_USER_PRIVACY_POLICY"
    /**详情页面图片 */
    const val COLOR_BANNER = "COLOR_BANNER_"
    /**
     * The value is lowercase while the name is uppercase, so a search for the literal must use
     * "is_mobile_login".
     */
    const val IS_MOBILE_LOGIN = "is_mobile_login"

    /**
     * This differs from GAME_DETAIL_BOOK only by its suffix, and both are complete keys, so they
     * hold separate values.
     */
    const val GAME_DETAIL_BOOK_STATUS = "GAME_DETAIL_BOOK_STATUS"
    /** 语言选择  */
    const val LANGUAGE = "LANGUAGE"
    /** 签到  */
    const val SIGNLASTDATE = "SIGN_LAST_DATE"
    /** 公告  */
    const val APP_POP_LASTTIME_S = "APP_POP_LASTTIME_S"
    /** 公告位置  */
    const val POP_INDEX = "pop_index"
    /** 免登录下载游戏  */
    const val DOWNLOAD_NEED_LOGIN = "unlogin_download_open"
    /** 分享  */
    /** 游戏标题  */
    const val BROWSER_GAME_NAME = "BROWSER_GAME_NAME"
    /** 网站地址  */
    const val BROWSER_URL = "BROWSER_URL"
    /** 分享内容  */
    const val BROWSER_GASH = "BROWSER_GASH"
    /** 游戏id  */
    const val BROWSER_GAME_ID = "BROWSER_GAME_ID"
    /** 是否是下载平台  */
    const val BROWSER_STORE = "BROWSER_STORE"
    /** 图标地址  */
    const val BROWSER_NO_PIC = "BROWSER_NO_PIC"
    /** 是不是http  */
    const val BROWSER_IS_H5_GAME = "BROWSER_IS_H5_GAME"

    /** 下载dialog  */
    const val DOWNLOAD_DIALOG_SHOW = "DOWNLOAD_DIALOG_SHOW"
    const val DOWNLOAD_DIALOG_METHOD = "DOWNLOAD_DIALOG_METHOD"

    /**
     * This is distinct from DOWNLOAD_MODE_INIT, so the two download-mode keys hold separate
     * values.
     */
    const val DOWNLOAD_MODE_SYSTEM = "DOWNLOAD_MODE_SYSTEM"

    /** 是否允许在5G网络下载  */
    const val DOWNLOAD_ON_5G = "DOWNLOAD_ON_5G"


    /** 登陆  */
    /** 登陆弹窗  */
    const val IS_STORAGE_SHOWED_LOGIN = "IS_STORAGE_SHOWED_LOGIN"

    /** 客服弹窗  */
    const val IS_STORAGE_SHOWED_KEFU = "IS_STORAGE_SHOWED_KEFU"

    /** 相机权限  */
    const val IS_STORAGE_SHOWED_CAMERA = "IS_STORAGE_SHOWED_CAMERA"

    /** 游戏详情-终端TAB索引  */
    const val GAME_DETAIL_TAB_INDEX = "GAME_DETAIL_TAB_INDEX"

    /**
     * 是否强制实名认证
     * 1.实名认证
     * 2.手机验证
     */
    const val NEED_FORCE_CERTIFICATE_BY_MOBILE = "NEED_FORCE_CERTIFICATE_BY_MOBILE"
    /*已实名用户是否需要绑定手机号*/
    const val HAS_FORCE_CERTIFICATE_BY_MOBILE = "HAS_FORCE_CERTIFICATE_BY_MOBILE"
    /** 0 国内IP  */
    const val IS_CHINA_IP = "IS_CHINA_IP"
    /** 0 国内IP  */
    const val IS_CHINA_IP_INT = "IS_CHINA_IP_INT"

    const val LAST_PAY_COMPLETE_TIME="LAST_PAY_COMPLETE_TIME"

    const val STORE_FAILED_SHOW_TIME = "STORE_FAILED_SHOW_TIME"
    const val NOT_SHOW_NEW_USER_DIALOG = "NOT_SHOW_NEW_USER_DIALOG"

    const val SHOW_OLD_USER_BACK = "SHOW_OLD_USER_BACK"

    const val NEW_USER_COME_BACK = "NEW_USER_COME_BACK"
    const val NEW_VERSION_UPDATE = "NEW_VERSION_UPDATE"
    //开服预约游戏点击
    const val NEW_GAME_BOOK_CLICK = "NEW_GAME_BOOK_CLICK"

}
