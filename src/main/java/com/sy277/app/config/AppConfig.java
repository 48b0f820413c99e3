package com.sy277.app.config;

public class AppConfig {
    /**
     * Starts at 0 until assigned elsewhere.
     */
    public static long TIME_STAMP = 0;

    /**
     * 是否允许在非 WIFI 网络下自动播放视频 默认 false
     */
    public static boolean IS_ALLOW_NON_WIFI_PLAY_VIDEO = false;

    /**
     * 是否允许在非 WIFI 网络下自动下载游戏 默认 false
     */
    public static boolean IS_ALLOW_NON_WIFI_DOWNLOAD_GAME = false;

    /**
     * Endpoint for the business cooperation page.
     */
    public static final String APP_BUSINESS_COOPERATION = "https://mobile.vendor-site.example/index.php/Gf/cooperate";
}
