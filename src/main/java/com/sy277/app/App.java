package com.sy277.app;

import com.lorvinix.http.HttpHelper;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.sy277.app.core.GlobalAppViewModel;
import com.sy277.app.db.DBUtils;
import com.sy277.app.network.utils.ChannelUtils;
import com.sy277.jp.api.JPApiHelper;
import com.sy277.thirdsdk.AnalyticsHelper;
import com.sy277.thirdsdk.UmengAnalytics;
import com.tencent.mmkv.MMKV;

/**
 * The application: starts storage, logging, the http clients, the database and the analytics, and
 * holds the view model whose ready flag the splash screen waits for.
 */
public class App extends BaseApp {
    public static App instance;
    public static GlobalAppViewModel viewModel;

    public static App getInstance() {
        return instance;
    }

    public static String getResourceString(int resId) {
        return getS(resId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, before the helpers below start.
        instance = this;
        // Must come before defaultMMKV is read below.
        MMKV.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        HttpHelper.getInstance().init(this);
        JPApiHelper.INSTANCE.initApi();
        DBUtils.INSTANCE.init(this);
        AnalyticsHelper.INSTANCE.defaultRegisterAnalytics(this);
        // Analytics are only registered here. doThirdPrivacyInit starts them.
        AnalyticsHelper.INSTANCE.registerAnalytics(new UmengAnalytics(), ChannelUtils.getTgid());
        // Analytics start only after the user has agreed to the privacy policy; on the first start
        // the splash screen asks first.
        if (MMKV.defaultMMKV().decodeBool("DIALOG_USER_PRIVACY_POLICY", false)) {
            doThirdPrivacyInit();
        }
        viewModel = new GlobalAppViewModel();
        // Loading starts at process start, so the splash screen may find it ready at once.
        viewModel.startLoading();
    }
}
