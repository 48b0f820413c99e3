/*
 * Builds the common request parameters and turns them into the encrypted data string sent to the
 * server. buildParams adds fixed app fields, channel ids, version and device identifiers, plus the
 * logged-in user's uid and token for non-exempt apis; it then signs the map and URL-encodes every
 * value in place. encodeRequest runs buildParams, flattens the result with
 * ChannelUtils.MapToString, encrypts it with AesUtil and Base64-encodes it.
 */
package app.network;

import android.text.TextUtils;

import com.sy277.app.App;
import com.sy277.app.core.BaseApplication;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.utils.ChannelUtils;
import com.sy277.app.push.PushIntentService;
import com.sy277.app.utils.YQ277DeviceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

import prefs.SpHelper;

import q3.ParamSigner;

import app.crypto.AesUtil;
import app.crypto.Base64Encoder;

import y4.DeviceUtils;
import y4.VersionUtils;

public class RequestSigner {
    /**
     * Api names for which uid and token are left out even when a user is logged in.
     */
    protected String[] tokenExemptApis = new String[]{"get_code", "get_userinfo"};

    /**
     * Mutates and returns the caller's map when one is given, so the caller sees the added and
     * encoded entries afterwards.
     */
    public TreeMap<String, String> buildParams(TreeMap<String, String> params) {
        if (params == null) {
            params = new TreeMap<>();
        }
        params.put("appid", "4");
        params.put("appid2", "0");
        params.put("package", "com.bd91wan.lysy");
        params.put("client_type", "1");
        String api = params.get("api");
        params.put("oldtgid", ChannelUtils.getCommentChannelId());
        params.put("tgid", ChannelUtils.getTgid());
        params.put("version_4", com.blankj.utilcode.util.AppUtils.getAppVersionCode() + "");
        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        // uid and token are added only when a user is logged in and the api is not exempt; an
        // empty or missing api counts as requiring them.
        if (requiresToken(api) && user != null) {
            params.put("uid", String.valueOf(user.getUid()));
            params.put("token", user.getToken());
        }
        // Any exception while reading is_special falls back to "0", the same value sent when
        // nobody is logged in.
        try {
            if (user != null) {
                params.put("is_special", String.valueOf(user.getIs_special()));
            } else {
                params.put("is_special", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            params.put("is_special", "0");
        }
        // Apis whose name contains "trade" report a fixed version of 10; all others send the
        // installed app's version code.
        if (params.get("api").contains("trade")) {
            params.put("version", String.valueOf(10));
        } else {
            params.put("version", String.valueOf(VersionUtils.getVersionCode(App.getInstance())));
        }
        params.put("mac", DeviceUtils.getMac(App.getInstance()));
        params.put("imei", YQ277DeviceHelper.getImei(App.getInstance()));
        params.put("androidid", DeviceUtils.getAndroidId(App.getInstance()));
        params.put("uuid", DeviceUtils.getUuid(App.getInstance()));
        params.put("device_id", YQ277DeviceHelper.getUniqueId(BaseApplication.getAppContext()));
        params.put("device_id_2", YQ277DeviceHelper.getDeviceSign(BaseApplication.getAppContext()));
        params.put("domain", ParamSigner.domain);
        String clientId = new SpHelper(App.getInstance(), PushIntentService.SP_PUSH_SERVICE).getString(PushIntentService.PUSH_CLIENT_ID);
        if (!TextUtils.isEmpty(clientId)) {
            params.put("client_id", clientId);
        }
        // The signature is computed before the encoding loop, so it covers the raw values; the
        // sign entry itself is then encoded with the rest.
        params.put("sign", ChannelUtils.getSignKey(params));
        // Null values become empty strings before encoding. Replacing values of existing keys
        // leaves the TreeMap's key set unchanged, so updating during this iteration is allowed.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value == null) {
                value = "";
            }
            try {
                params.put(key, URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
        return params;
    }

    public String encodeRequest(TreeMap<String, String> params) {
        TreeMap<String, String> signedParams = buildParams(params);
        TreeMap<String, String> result = new TreeMap<>();
        try {
            String payload = AesUtil.getInstance().encrypt(ChannelUtils.MapToString(signedParams));
            String dataVal = new String(Base64Encoder.encodeDefault(payload.getBytes()));
            result.put("data", dataVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building, encryption or encoding throws, no data entry is stored and null is
        // returned.
        return result.get("data");
    }

    protected boolean requiresToken(String api) {
        if (TextUtils.isEmpty(api)) {
            return true;
        }
        for (int i = 0; i < tokenExemptApis.length; i++) {
            if (api.equals(tokenExemptApis[i])) {
                return false;
            }
        }
        return true;
    }
}
