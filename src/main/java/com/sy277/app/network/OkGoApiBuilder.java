/*
 * Builds the parameter set sent with each API call. It fills a sorted map with build flags, app
 * and channel ids, login credentials, device identifiers and the push id, signs the map, then
 * URL-encodes each value. createPostData then serializes that map, encrypts it with AES and
 * Base64-encodes the result into one string. Subclasses reuse addCommonParams and
 * isNeedAddUsernameParam to build their own payloads.
 */
package com.sy277.app.network;

import android.text.TextUtils;
import android.util.Log;

import com.sy277.app.AppBuildConfig;
import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.tool.utilcode.AppsUtils;
import com.sy277.app.model.UserInfoModel;
import app.crypto.AesUtil;
import app.crypto.Base64Encoder;
import com.sy277.app.network.utils.ChannelUtils;
import com.sy277.app.push.PushIntentService;
import com.sy277.app.utils.YQ277DeviceHelper;
import com.sy277.app.utils.sp.SPUtils;
import com.sy277.app1.AppModel;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class OkGoApiBuilder {
    /**
     * isNeedAddUsernameParam matches these names exactly and case-sensitively; a request whose
     * "api" value is one of them gets no uid or token.
     */
    protected String[] notNeedUsernameApis = new String[]{"get_code", "get_userinfo"};
    private static final String TAG = "OkGoApiBuilder";

    public OkGoApiBuilder() {}

    /**
     * Changes and returns the map passed in, or a new map when it is null; any caller key with the
     * same name as a common parameter is overwritten.
     */
    public TreeMap<String, String> addCommonParams(TreeMap<String, String> params) {
        if (params == null) {
            params = new TreeMap<>();
        }
        if (AppBuildConfig.INSTANCE.getDEBUG()) {
            params.put("app_test", "1");
        }
        if (AppBuildConfig.INSTANCE.getDEBUG() || AppBuildConfig.INSTANCE.getIS_PACKAGE_STORE()) {
            params.put("app_store", "1");
        }

        // Defaults to 1 when nothing is stored under this key.
        int is_cn_ip = MMKV.defaultMMKV().decodeInt("IS_CHINA_IP_INT", 1);
        params.put("is_cn_ip", is_cn_ip+"");

        params.put("appid", AppBuildConfig.INSTANCE.getAPP_UPDATE_ID());
        params.put("api_version", "40");
        params.put("client_type", "1");
        // Read before the loop below encodes the values, so the raw name is compared.
        String api = params.get("api");

        params.put("oldtgid", ChannelUtils.getCommentChannelId());
        String tgid = ChannelUtils.getTgid();
        params.put("tgid", tgid);
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        // True when api is null or empty, so such requests carry credentials whenever a user is
        // logged in.
        boolean is_login = isNeedAddUsernameParam(api);
        if (is_login && userInfo != null) {
            params.put("uid", String.valueOf(userInfo.getUid()));//userInfo is not null
            params.put("token", userInfo.getToken());
        }
        // Any exception while reading the user's flag falls back to "0", the same as the
        // logged-out case.
        try {
            if (userInfo != null) {
                params.put("is_special", String.valueOf(userInfo.getIs_special()));
            } else {
                params.put("is_special", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            params.put("is_special", "0");
        }


        if (AppBuildConfig.INSTANCE.getIS_PACKAGE_STORE()) {
            params.put("version", String.valueOf(12));
        } else {
            params.put("version", String.valueOf(AppsUtils.getAppVersionCode(BaseApp.instance())));
        }

        if (!TextUtils.isEmpty(AppModel.INSTANCE.getOAID())) {
            params.put("oaid", AppModel.INSTANCE.getOAID());
        }
        if (!TextUtils.isEmpty(AppModel.INSTANCE.getGAADID())) {
            params.put("gaid", AppModel.INSTANCE.getGAADID());
        }
        params.put("androidid", YQ277DeviceHelper.getAndroidId(BaseApp.instance()));
        // uuid repeats the Android id.
        params.put("uuid", YQ277DeviceHelper.getAndroidId(BaseApp.instance()));
        params.put("device_id", YQ277DeviceHelper.getUniqueId(BaseApp.getContext()));
        params.put("device_id_2", YQ277DeviceHelper.getDeviceSign(BaseApp.getContext()));

        params.put("domain", URL.REQUEST_DOMAIN);

        SPUtils mPushSP = new SPUtils(BaseApp.instance(), PushIntentService.SP_PUSH_SERVICE);
        String client_id = mPushSP.getString(PushIntentService.PUSH_CLIENT_ID);
        if (!TextUtils.isEmpty(client_id)) {
            params.put("client_id", client_id);
        }
        // The sign covers every parameter added above and is computed before URL encoding; a
        // parameter put after this line would not be covered by it.
        params.put("sign", ChannelUtils.getSignKey(params));

        // Each value, including sign, is replaced in place. Replacing an existing key's value is
        // not a structural change to a TreeMap, so iterating its keySet while doing so does not
        // throw. Null values become empty strings, and on an encoding error the value stays as it
        // was.
        for (String key : params.keySet()) {
            String v = params.get(key);
            if (v == null) v = "";
            try {
                params.put(key, URLEncoder.encode(v, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    protected boolean isNeedAddUsernameParam(String api) {
        // A null or empty api counts as needing user parameters.
        if (TextUtils.isEmpty(api))return true;
        for (int i=0;i<notNeedUsernameApis.length;i++){
            if (api.equals(notNeedUsernameApis[i]))return false;
        }
        return true;
    }

    /**
     * Returns null if serialization or encryption throws, because "data" was then never put.
     */
    public String createPostData(TreeMap<String, String> params) {
        params = addCommonParams(params);
        TreeMap<String, String> paramsPost = new TreeMap<>();
        try {
            String data = AesUtil.getInstance().encrypt(ChannelUtils.MapToString(params));
            // The AES output string is turned into bytes with the platform default charset before
            // Base64.
            paramsPost.put("data", new String(Base64Encoder.encode(data.getBytes())));
            if (AppBuildConfig.INSTANCE.getDEBUG()) {
                // In debug builds only, logs the already URL-encoded parameters in readable form.
                Log.e("API", params.get("api") + " -> data : " + ChannelUtils.MapToString(params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsPost.get("data");
    }
}
