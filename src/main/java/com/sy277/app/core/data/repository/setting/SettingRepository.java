/*
 * Builds the settings screen's version check and pay plug-in request as sorted key maps and hands
 * them to the inherited post, which reads the answers as a VersionVo and a WxPayPlugVo.
 */
package com.sy277.app.core.data.repository.setting;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.AppBuildConfig;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.setting.WxPayPlugVo;
import com.sy277.app.core.data.model.version.VersionVo;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Requests of the settings screen: the latest app version and the WeChat pay plug-in.
 */
public class SettingRepository extends BaseRepository {

    /**
     * Store builds update through their store: no request is made there.
     */
    public void checkVersion(ResultCallback callback) {
        // With the store flag set, the method returns before any request, so the callback gets no
        // call at all, not even a start or a failure. A caller must not wait on it.
        if (AppBuildConfig.INSTANCE.getIS_PACKAGE_STORE()) return;
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_version");
        // The appid sent is the build config's update id, not a value from the caller.
        map.put("appid", AppBuildConfig.INSTANCE.getAPP_UPDATE_ID());
        post(map, new TypeToken<VersionVo>() {
        }.getType(), callback);
    }

    public void fetchWxPayPlug(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        // Only the endpoint name is in this map.
        map.put("api", "get_wx_pay_plug");
        post(map, new TypeToken<WxPayPlugVo>() {
        }.getType(), callback);
    }
}
