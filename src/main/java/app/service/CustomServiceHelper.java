/*
 * Opens the customer-service chat through ConfigManager with a CustomServiceBean that describes
 * the logged-in user, a guest or a forgot-password request. checkPermissionsAndOpen first makes
 * sure the camera and storage permission groups are granted, leaving PermissionCallback to open
 * the chat after a request. openServiceOnce tries at most once per process and skips the
 * permission check. Every bean carries a device id kept in MMKV under lm_uuid_id and created on
 * first use.
 */
package app.service;

import android.app.Activity;
import android.text.TextUtils;

import customservice.ConfigManager;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.qk.plugin.customservice.CustomServiceBean;
import com.sy277.app.App;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import crypto.RandomStringGenerator;

import com.sy277.app.network.utils.ChannelUtils;

public final class CustomServiceHelper {

    /**
     * Single shared instance; PermissionCallback and the permission rationale callback reach the
     * helper through it.
     */
    @NotNull
    public static final CustomServiceHelper INSTANCE = new CustomServiceHelper();

    /**
     * This flag is static and set only by openServiceOnce, so its once-only rule holds for the
     * whole process.
     */
    private static boolean serviceOpened = false;

    private CustomServiceHelper() {
    }

    // Lets PermissionCallback reach the private openServiceChat.
    public static final void launchService(CustomServiceHelper helper, Activity activity, boolean forgotPassword) {
        helper.openServiceChat(activity, forgotPassword);
    }

    /**
     * For a logged-in user, each field falls back when the user info or the value is missing:
     * balance to "0", party and server name to the channel tgid, icon to "", and username to a
     * resource string. Guests get resource-string placeholders instead. Both branches use the
     * device id as the user id.
     */
    private CustomServiceBean buildUserServiceBean() {
        UserInfoVo.DataBean mUserInfoBean = UserInfoModel.getInstance().getUserInfo();
        CustomServiceBean serviceBean = new CustomServiceBean();

        if (UserInfoModel.getInstance().isLogined()) {
            serviceBean.setUserId(this.getDeviceUuid());
            serviceBean.setRoleBalance((mUserInfoBean == null ? null : mUserInfoBean.getPingtaibi()) == null ? "0" : mUserInfoBean.getPingtaibi());
            serviceBean.setRoleId(String.valueOf(mUserInfoBean == null ? null : mUserInfoBean.getUid()));
            serviceBean.setRolePartyName((mUserInfoBean == null ? null : mUserInfoBean.getTgid()) == null ? ChannelUtils.getTgid() : mUserInfoBean.getTgid());
            serviceBean.setRoleServerName((mUserInfoBean == null ? null : mUserInfoBean.getTgid()) == null ? ChannelUtils.getTgid() : mUserInfoBean.getTgid());
            serviceBean.setIconUrl((mUserInfoBean == null ? null : mUserInfoBean.getUser_icon()) == null ? "" : mUserInfoBean.getUser_icon());

            float chongzhi = mUserInfoBean == null ? 0.0f : mUserInfoBean.getChongzhi();
            String username = mUserInfoBean == null ? null : mUserInfoBean.getUsername();
            if (username == null) {
                username = App.getResourceString(R.string.weizhiyonghuming);
            }

            // Example: username abc with chongzhi 12.5 gives "(示例)abc(12.5)" as both username and
            // role name, and "12.5" as the VIP level. With no user info, the amount prints as 0.0.
            String title = "(示例)" + username + "(" + chongzhi + ")";

            serviceBean.setUsername(title);
            serviceBean.setRoleName(title);
            serviceBean.setVipLevel(String.valueOf(chongzhi));
        } else {
            serviceBean.setUserId(this.getDeviceUuid());
            serviceBean.setUsername(App.getResourceString(R.string.weidenglu));
            serviceBean.setRoleBalance(App.getResourceString(R.string.weizhi));
            serviceBean.setRoleId(App.getResourceString(R.string.weidenglu));
            serviceBean.setRoleName(App.getResourceString(R.string.weidenglu));
            serviceBean.setRolePartyName(App.getResourceString(R.string.weizhi));
            serviceBean.setRoleServerName(App.getResourceString(R.string.weizhi));
            serviceBean.setIconUrl("");
        }

        serviceBean.setProductCode("YOUR_CUSTOM_SERVICE_APP_KEY");

        return serviceBean;
    }

    /**
     * Uses no user info at all, only the device id, fixed resource strings and VIP level "1".
     */
    private CustomServiceBean buildForgotPasswordBean() {
        CustomServiceBean serviceBean = new CustomServiceBean();
        serviceBean.setUserId(this.getDeviceUuid());
        serviceBean.setUsername(App.getResourceString(R.string.wangjimima));
        serviceBean.setRoleBalance(App.getResourceString(R.string.weizhi));
        serviceBean.setRoleId(App.getResourceString(R.string.wangjimima));
        serviceBean.setRoleName(App.getResourceString(R.string.wangjimima));
        serviceBean.setRolePartyName(App.getResourceString(R.string.weizhi));
        serviceBean.setRoleServerName(App.getResourceString(R.string.weizhi));
        serviceBean.setIconUrl("");
        serviceBean.setProductCode("YOUR_CUSTOM_SERVICE_APP_KEY");
        serviceBean.setVipLevel("1");
        return serviceBean;
    }

    /**
     * Creates and stores a new id when lm_uuid_id is missing or holds "0", "1" or an empty value,
     * and otherwise returns the stored one. The random default is only a fallback for getString
     * and is never saved.
     */
    private String getDeviceUuid() {
        if (!MMKV.defaultMMKV().contains("lm_uuid_id")) {
            return this.createDeviceUuid();
        } else {
            String defaultUuid = RandomStringGenerator.randomString(32);
            String oldUuid = MMKV.defaultMMKV().getString("lm_uuid_id", defaultUuid);
            String uuid = oldUuid == null ? defaultUuid : oldUuid;
            if ("0".equals(uuid) || "1".equals(uuid) || TextUtils.isEmpty(uuid)) {
                uuid = this.createDeviceUuid();
            }

            return uuid;
        }
    }

    /**
     * Builds an id from "lm" plus the current millis, tries the MD5 and then the
     * SHA-1 digest of it, and accepts the first result that is not empty, "0" or "1". If both fail, it
     * stores one random 32-char string under both keys.
     */
    private String createDeviceUuid() {
        long time = System.currentTimeMillis();
        String uuid = "lm" + time;
        String id = EncryptUtils.encryptMD5ToString(uuid);
        if (!"0".equals(id) && !"1".equals(id) && !TextUtils.isEmpty(id)) {
            // lm_uuid keeps the seed text and lm_uuid_id keeps the digest; getDeviceUuid reads
            // back only lm_uuid_id.
            MMKV.defaultMMKV().putString("lm_uuid", uuid);
            MMKV.defaultMMKV().putString("lm_uuid_id", id);
        } else {
            id = EncryptUtils.encryptSHA1ToString(uuid);
            if (!"0".equals(id) && !"1".equals(id) && !TextUtils.isEmpty(id)) {
                MMKV.defaultMMKV().putString("lm_uuid", uuid);
                MMKV.defaultMMKV().putString("lm_uuid_id", id);
            } else {
                id = RandomStringGenerator.randomString(32);
                MMKV.defaultMMKV().putString("lm_uuid", id);
                MMKV.defaultMMKV().putString("lm_uuid_id", id);
            }
        }

        return id;
    }

    /**
     * Does nothing for a null activity. The flag is set in finally, so a call that throws still
     * counts and is not retried.
     */
    public final void openServiceOnce(@Nullable Activity activity) {
        if (!this.serviceOpened && activity != null) {
            try {
                ConfigManager.getInstance().startServiceOnce(activity, this.buildUserServiceBean());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.serviceOpened = true;
            }
        }
    }

    /**
     * Requests both groups when either is missing, and otherwise opens the chat at once. The
     * rationale callback opens the chat without calling shouldRequest, so the request is not
     * continued from there; the request result goes to PermissionCallback.
     */
    public final void checkPermissionsAndOpen(@NotNull Activity activity, boolean forgotPassword) {
        if (!PermissionUtils.isGranted("CAMERA") || !PermissionUtils.isGranted("STORAGE")) {
            PermissionUtils.permission("CAMERA", "STORAGE").rationale((transActivity, shouldRequest) -> proceedAfterPermission(activity, forgotPassword, transActivity, shouldRequest)).callback(new PermissionCallback(activity, forgotPassword)).request();
        } else {
            this.openServiceChat(activity, forgotPassword);
        }
    }

    private static final void proceedAfterPermission(Activity activity, boolean forgotPassword, UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        INSTANCE.openServiceChat(activity, forgotPassword);
    }

    /**
     * forgotPassword picks which bean is sent. Unlike openServiceOnce, this uses startService and
     * has no once-only check.
     */
    private final void openServiceChat(Activity activity, boolean forgotPassword) {
        if (forgotPassword) {
            ConfigManager.getInstance().startService(activity, this.buildForgotPasswordBean());
        } else {
            ConfigManager.getInstance().startService(activity, this.buildUserServiceBean());
        }

    }


}
