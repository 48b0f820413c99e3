/*
 * Prepares an external payment plug-in app and hands a payment order to it. Start first runs
 * checkWxPay. That copies the plug-in APK from the app's assets into cacheDir/apks and then either
 * opens the system installer or reports the plug-in as ready. Only when it is ready does
 * jumpWechatPay start the plug-in's PayActivity with the order data as extras. The fields apkPath
 * and sdcard are set by saveApkZq, so installSafePayWithCheck depends on a copy having already
 * run.
 */
package com.sy277.app.core.pay.wechat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Toast;

import utils.ApkInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class AbstractWxPay {
    String sdcard;
    String apkPath;
    protected String packageName;
    /**
     * 支付插件名称
     **/
    private String plugInFileName;

    private Activity mContext;

    public AbstractWxPay(Activity context, String packName) {
        mContext = context;
        packageName = packName;
        // getPlugInFileName runs from this constructor, before any subclass field initializers, so
        // a subclass must return its asset name without depending on its own fields.
        plugInFileName=getPlugInFileName();
    }

    public void Start(String outTradeNo, String wx_url) {
    // A false result means the installer was opened or a toast was shown; the payment is not
    // started, and Start must be called again after the user installs.
    if (!checkWxPay()) {
        return;
    }

        try {
            jumpWechatPay(outTradeNo, wx_url);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            Toast.makeText(mContext, "支付冲突！请联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean checkWxPay(){
        // 如果安全支付控件没有安装，或者版本过低，就提示安装
        try {
            // Outcomes: copy fine and plug-in absent → install, false; copy fine and bundled
            // version newer → install, false; copy fine and up to date → true; copy failed but
            // plug-in present → true without a version check; otherwise toast _1; any exception →
            // toast _2.
            if (saveApkZq()) {
                if (!isPlugInInstalled(mContext)) {
                    installSafePayWithCheck();
                } else if (isNeedUpdate(mContext, packageName)) {
                    installSafePayWithCheck();
                } else {
                    return true;
                }
            } else if (isPlugInInstalled(mContext)) {
                return true;
            } else {
                Toast.makeText(mContext, "请安装安全收银台_1",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "请安装安全收银台_2",
                    Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public boolean installSafePay(){
        try {
            if (saveApkZq()) {
                // Returns true once the installer has been asked to start (or the copied file was
                // absent), not when installation finishes.
                installSafePayWithCheck();
                return true;
            } else {
                Toast.makeText(mContext, "安装失败",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "安装失败",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void installSafePayWithCheck() {

        File file = new File(apkPath, plugInFileName);
        // If the copied APK is absent, nothing happens and no message is shown.
        if (file.exists()) {
            ApkInstaller.install(mContext,file);
        }
    }

    private void jumpWechatPay(String outTradeNo, String wx_url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("package", mContext.getPackageName());
        intent.putExtra("wx_url", wx_url);
        intent.putExtra("out_trade_no", outTradeNo);
        intent.putExtra("orientation", mContext.getResources().getConfiguration().orientation);
        // Example: packageName "com.example.pay" targets "com.example.pay.wechatpay.PayActivity",
        // so the class must exist at that path inside the plug-in.
        ComponentName componentName = new ComponentName(packageName, packageName+".wechatpay.PayActivity");
        intent.setComponent(componentName);
        // Keeps the plug-in's payment screen out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }

    private boolean saveApkZq() throws Exception {
        String sdState = Environment.getExternalStorageState();

        if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            sdcard = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();// 获取SD卡根目录
        } else {
            sdcard = "/mnt/sdcard";
        }

        // The plug-in is copied into the app's own cache (the FileProvider's apks/ root), where no
        // other app can replace it before it is installed.
        apkPath = mContext.getCacheDir() + "/apks";
        // The asset is copied again on every call, so a newer bundled APK always replaces the
        // cached one.
        return copyApkFromAssetsZq(mContext, plugInFileName);
    }

    /**
     * 复制资源里面支付插件APK到SD卡
     *
     * @param context
     * @param fileName
     * @return
     */
    private boolean copyApkFromAssetsZq(Context context, String fileName) {
        boolean copyIsFinish = false;
        try {
            // 创建路径
            File file = new File(apkPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // 创建文件
            File file1 = new File(apkPath, plugInFileName);
            if (!file1.exists()) {
                file1.createNewFile();
            }

            InputStream is = context.getAssets().open(fileName);
            // Opening the stream truncates any earlier copy, so old bytes never remain past the
            // new length.
            FileOutputStream fos = new FileOutputStream(file1);
            byte[] temp = new byte[1024];
            int i;
            // Copies in 1024-byte chunks until read signals end of stream with -1.
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();

            copyIsFinish = true;

        } catch (IOException e) {
            // A missing asset or an unwritable cache dir gives false, which checkWxPay treats as
            // "copy failed".
            copyIsFinish = false;
        }
        return copyIsFinish;
    }

    /**
     * 判断Plug是否安装
     * @param context
     * @return
     */
    private boolean isPlugInInstalled(Context context) {
        boolean isTrue = ApkInstaller.isAppInstalled(context, packageName);
        return isTrue;
    }

    /**
     * 判断SD卡里面的安装包版本与已安装的比较，判断是否需要提示用户安装到安装！
     *
     * @param context
     * @param sdCardPackageName
     * @return
     */
    private boolean isNeedUpdate(Context context, String sdCardPackageName) {
        try {
            // 默认版本号为0
            int assetsAppVersionCode = 0;
            int installedVersionCode = 0;
            String sdState = Environment.getExternalStorageState();
            String sdcard;
            if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                sdcard = Environment.getExternalStorageDirectory()
                        .getAbsolutePath();// 获取SD卡根目录
            } else {
                sdcard = "/mnt/sdcard";
            }
            String apkPath = context.getCacheDir() + "/apks";
            File file = new File(apkPath, plugInFileName);
            // Re-copies the APK when the cached file is gone; if that copy also fails, the archive
            // info below is null and the version stays 0.
            if (!file.exists()) {
                saveApkZq();
            }
            PackageManager pm = context.getPackageManager();
            // SDCard Apk version
            PackageInfo pinfo = pm.getPackageArchiveInfo(file.getPath(),
                    PackageManager.GET_ACTIVITIES);
            // An unparsable archive leaves the bundled version at 0, so no update is reported.
            if (pinfo != null) {
                assetsAppVersionCode = pinfo.versionCode;
            }

            // Package Version
            List<PackageInfo> pinfoList = pm.getInstalledPackages(0);
            if (pinfoList != null) {
                for (int i = 0; i < pinfoList.size(); i++) {
                    // Uses contains, so the first installed package whose name contains the given
                    // name supplies the version, in the order getInstalledPackages returns them.
                    if (pinfoList.get(i).packageName
                            .contains(sdCardPackageName)) {
                        installedVersionCode = pinfoList.get(i).versionCode;
                        break;
                    }
                }
            }
            // 判断assets中的版本号和已安装的版本号，哪个高。
            if (assetsAppVersionCode > installedVersionCode) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }


    /**
     * Names the APK inside assets; the same name is used for the copy in cacheDir/apks.
     */
    abstract String getPlugInFileName();


}
