/*
 * Opens the customer-service screen through ConfigManager, passing a CustomServiceBean that
 * describes the user. toKefu checks camera and storage permissions before calling toKefuPage,
 * which picks either a login-screen bean or a current-user bean. init starts the service once per
 * process with the current-user bean. Each bean's userId comes from getUUID, which reads an id
 * stored in default MMKV or has randomStr create and store one, so the same id is reused across
 * launches.
 */
package com.sy277.app.core.view.kefu

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PermissionUtils
import com.qk.plugin.customservice.CustomServiceBean
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.model.UserInfoModel
import crypto.RandomStringGenerator
import com.sy277.app.network.utils.ChannelUtils
import customservice.ConfigManager
import com.tencent.mmkv.MMKV
import java.util.HashMap

object KefuUtils {
    /**
     * This flag is set in finally, so a startServiceOnce call that throws is not retried; it stays
     * false only when init receives a null activity.
     */
    private var isInit = false

    fun init(activity: Activity?) {
        if (isInit) return
        if (activity != null) {
            try {
                ConfigManager.getInstance().startServiceOnce(activity, getCustomBean())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isInit = true
            }
        }
    }

    fun toKefu(activity: Activity, isFromLogin: Boolean) {
        if (PermissionUtils.isGranted(PermissionConstants.CAMERA) && PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
            toKefuPage(activity, isFromLogin)
        } else {
            // The rationale always asks again. If the user still denies, the dialog's hulve action
            // opens the page anyway and qianwangkaiqi opens the app settings instead, so the page
            // can open without the permissions.
            PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                .rationale { _, shouldRequest ->
                    shouldRequest.again(true)
                }.callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        toKefuPage(activity, isFromLogin)
                    }

                    override fun onDenied() {
                        val builder = QMUIDialog.MessageDialogBuilder(activity)
                        builder.setTitle(R.string.tishi).setMessage(R.string.dlg_msg_kefu_permission_dlg)
                            .addAction(R.string.hulve) { dialog, _ ->
                                dialog?.dismiss()
                                toKefuPage(activity, isFromLogin)
                            }
                            .addAction(R.string.qianwangkaiqi) { dialog, _ ->
                                dialog?.dismiss()
                                PermissionUtils.launchAppDetailsSettings()
                            }.create(R.style.QMUI_Dialog).show()
                    }

                }).request()
        }
    }

    /**
     * When isFromLogin is true, this sends the bean built from string resources. When it is false,
     * it sends the bean for whoever is logged in, or the weidenglu bean when nobody is.
     */
    fun toKefuPage(activity: Activity?, isFromLogin: Boolean) {
        if (isFromLogin) {
            ConfigManager.getInstance().startService(activity, getForgetCustomBean())
        } else {
            ConfigManager.getInstance().startService(activity, getCustomBean())
        }
    }

    /**
     * Used for the login entry, where no account is known: every text field comes from string
     * resources, and vipLevel is fixed at 1.
     */
    private fun getForgetCustomBean(): CustomServiceBean {
        val bean = CustomServiceBean()
        bean.userId = getUUID()
        bean.username = BaseApp.getS(R.string.wangjimima)
        bean.roleBalance = BaseApp.getS(R.string.weizhi)
        bean.roleId = BaseApp.getS(R.string.wangjimima)
        bean.roleName = BaseApp.getS(R.string.wangjimima)
        bean.rolePartyName = BaseApp.getS(R.string.weizhi)
        bean.roleServerName = BaseApp.getS(R.string.weizhi)
        bean.iconUrl = ""
        bean.productCode = "YOUR_PRODUCT_CODE"
        bean.vipLevel = "1"
        return bean
    }

    private fun getForgetCustomBean(sdkParams: HashMap<String, String>): CustomServiceBean {
        val bean = CustomServiceBean()
        val username = sdkParams["username"]
        val gameid = sdkParams["gameid"]
        val gamename = sdkParams["gamename"]
        bean.userId = getUUID()
        bean.username = username
        bean.roleBalance = BaseApp.getS(R.string.wangjimima)
        bean.roleId = BaseApp.getS(R.string.youxiidmao) + gameid
        bean.roleName = BaseApp.getS(R.string.haiwanyouximao) + gamename
        bean.rolePartyName = BaseApp.getS(R.string.weizhi)
        bean.roleServerName = BaseApp.getS(R.string.weizhi)
        bean.iconUrl = ""
        bean.productCode = "YOUR_PRODUCT_CODE"
        bean.vipLevel = "1"
        return bean
    }

    private fun getCustomBean(): CustomServiceBean {
        val userInfo = UserInfoModel.getInstance().getUserInfo()
        val bean = CustomServiceBean()
        // Example: username abc with chongzhi 12.5 gives username and roleName abc(12.5) and
        // vipLevel 12.5. A null userInfo makes roleId the text null, because toString on a null
        // value returns that string.
        if (UserInfoModel.getInstance().isLogined()) {
            bean.userId = getUUID()
            bean.roleBalance = userInfo?.pingtaibi ?: "0"
            bean.roleId = userInfo?.uid.toString()
            bean.rolePartyName = userInfo?.tgid ?: ChannelUtils.getTgid()
            bean.roleServerName = userInfo?.tgid ?: ChannelUtils.getTgid()

            bean.iconUrl = userInfo?.user_icon ?: ""
            val money = userInfo?.chongzhi ?: 0f
            val username = userInfo?.username ?: BaseApp.getS(R.string.weizhiyonghuming)
            bean.username = "${username}(${money})"
            bean.roleName = bean.username
            bean.vipLevel = "${money}"
        } else {
            bean.userId =getUUID()
            bean.username = BaseApp.getS(R.string.weidenglu)
            bean.roleBalance = BaseApp.getS(R.string.weizhi)
            bean.roleId = BaseApp.getS(R.string.weidenglu)
            bean.roleName = BaseApp.getS(R.string.weidenglu)
            bean.rolePartyName = BaseApp.getS(R.string.weizhi)
            bean.roleServerName = BaseApp.getS(R.string.weizhi)
            bean.iconUrl = ""
        }
        bean.productCode = "YOUR_PRODUCT_CODE"
        return bean
    }

    /**
     * The stored id is the one randomStr wrote under 277sy_uuid_id. The 32-character random string
     * is used only when that read returns null. A stored value of 0, 1 or empty is replaced by a
     * newly generated one.
     */
    private fun getUUID():String{
        var uuid:String
        if(!MMKV.defaultMMKV().contains("277sy_uuid_id")){
            uuid = randomStr()
        }else{
            uuid = RandomStringGenerator.randomString(32)
            uuid = MMKV.defaultMMKV().getString("277sy_uuid_id",uuid)?:uuid
            if(uuid=="0"||uuid=="1"||TextUtils.isEmpty(uuid)){
                uuid=randomStr()
            }
        }
        return uuid
    }

    /**
     * Builds a seed from sy277 and the current time in milliseconds, then hashes it with MD5. If a
     * hash comes out empty, 0 or 1, it falls back to SHA-1 and then to 32 random characters. The
     * seed is stored under 277sy_uuid and the returned key under 277sy_uuid_id, so later getUUID
     * calls return this key. In the last fallback, both entries hold the same random string.
     */
    private fun randomStr():String{
        var uuid:String
        val random = "sy277${System.currentTimeMillis()}"
        var randomKey = EncryptUtils.encryptMD5ToString(random)
        if(randomKey=="0"||randomKey=="1"||TextUtils.isEmpty(randomKey)){
            randomKey = EncryptUtils.encryptSHA1ToString(random)
            if(randomKey=="0"||randomKey=="1"||TextUtils.isEmpty(randomKey)){
                uuid=RandomStringGenerator.randomString(32)
                randomKey=uuid
                MMKV.defaultMMKV().putString("277sy_uuid",uuid)
                MMKV.defaultMMKV().putString("277sy_uuid_id",uuid)
            }else{
                uuid=random
                MMKV.defaultMMKV().putString("277sy_uuid",uuid)
                MMKV.defaultMMKV().putString("277sy_uuid_id",randomKey)
            }
        }else{
            uuid=random
            MMKV.defaultMMKV().putString("277sy_uuid",uuid)
            MMKV.defaultMMKV().putString("277sy_uuid_id",randomKey)
        }
        return randomKey
    }

}
