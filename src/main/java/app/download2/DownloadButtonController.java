/*
 * Drives one game's download button. A click checks the game's flags, error text and URL, then
 * looks up saved OkDownload progress by the game's download tag and either starts, resumes,
 * pauses, opens, installs or restarts the download. A single DownloadListener updates the progress
 * bar, status text and notification, and hands a finished APK to the installer. Every start goes
 * through checkNetworkAndRun, which refuses without a connection, runs at once for network type 1
 * and asks through a dialog for types 2 to 5.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bd91wan.lysy.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.sy277.app.App;
import com.sy277.app.core.data.model.game.GameExtraVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.model.UserInfoModel;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;


import utils.ApkInstaller;
import com.sy277.app.core.tool.ToastT;

import netutil.NetworkUtils;

import a8.ClipboardUtils;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.core.ui.eventbus.EventCenter;
import storage.AppStorage;
import notification.DownloadNotifier;

public class DownloadButtonController {
    private Context context;
    private ProgressBar progressBar;
    private TextView statusText;
    private GameInfoVo gameInfo;

    /**
     * Registered on each task this controller starts or restores, so all callbacks update this
     * controller's views.
     */
    DownloadListener downloadListener = new DownloadListener("download") {

        @Override
        public void onStart(Progress progress) {}

        @Override
        public void onProgress(Progress progress) {
            updateProgressView(progress);

            DownloadNotifier.getInstance().updateNotification(context, progress);
        }

        @Override
        public void onError(Progress progress) {
            // extra1 holds the GameExtraVo stored in startDownload; its game id keys the
            // notification to remove.
            progress.exception.printStackTrace();
            GameExtraVo gameExtraVo = (GameExtraVo) progress.extra1;
            DownloadNotifier.getInstance().removeNotification(gameExtraVo.getGameid());
            Toast.makeText(context,R.string.string_download_game_fail,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The path comes from progress, not from the file argument, and installation is
            // attempted only if that file exists.
            File apkFile = new File(progress.filePath);
            if (apkFile.exists()) {
                ApkInstaller.installApk(context, apkFile);
            }
        }

        @Override
        public void onRemove(Progress progress) {
            GameExtraVo gameExtraVo = (GameExtraVo) progress.extra1;
            DownloadNotifier.getInstance().removeNotification(gameExtraVo.getGameid());
        }
    };


    public DownloadButtonController(Context context, ProgressBar progressBar, TextView statusText, GameInfoVo gameInfo) {
        this.context = context;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.gameInfo = gameInfo;
    }

    private void startDownload(GameInfoVo gameInfo) {
        // The task is keyed by the game's download tag, is saved in the download dir under the
        // game name, and carries GameExtraVo as extra1, which the listener and updateProgressView
        // read back.
        GetRequest<File> request = OkGo.get(gameInfo.getGame_download_url());
        OkDownload.request(gameInfo.getGameDownloadTag(), request)
                .folder(AppStorage.getInstance().getDownloadDir().getPath())
                .fileName(gameInfo.getGamename())
                .extra1(gameInfo.getGameExtraVo())
                .register(downloadListener)
                .save()
                .start();
        EventBus.getDefault().post(new EventCenter<>(20020));
    }

    private void startDownloadCurrent() {
        startDownload(gameInfo);
    }

    private static void startTask(DownloadTask task) {
        if (task != null) {
            task.start();
        }
    }

    private static void startTaskNow(DownloadTask task) {
        if (task != null) {
            task.start();
        }
    }


    private void startTaskWhenNetworkOk(DownloadTask task) {
        checkNetworkAndRun(() -> startTaskNow(task));
    }

    private static void dismissDialog(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissDialogAndConfirm(CustomDialog dialog,
                                                Runnable callback,
                                                View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.run();
        }
    }

    private void updateProgressView(Progress progress) {
        if (progress == null) return;
        if (progressBar == null || statusText == null) return;

        int status = progress.status;

        // Loading and waiting show the percentage with two decimals; for example, fraction 0.4567
        // shows 45.67 while the bar gets (int) 45.67 = 45.
        if (status == Progress.LOADING || status == Progress.WAITING) {
            float fraction = progress.fraction;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress((int) (fraction * 100));

            DecimalFormat df = new DecimalFormat("#0.00");
            String percentStr = df.format(fraction * 100);
            statusText.setText(App.getResourceString(R.string.yixiazai) + percentStr + "%");

        } else if (status == Progress.NONE) {
            float fraction = progress.fraction;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress((int) (fraction * 100));
            statusText.setText(App.getResourceString(R.string.jixuxiazai));

        } else if (status == Progress.PAUSE) {
            float fraction = progress.fraction;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress((int) (fraction * 100));
            statusText.setText(App.getResourceString(R.string.zantingzhong));

        } else if (status == Progress.ERROR) {
            // On error the bar keeps its previous value and only the text changes.
            progressBar.setVisibility(View.VISIBLE);
            statusText.setText(App.getResourceString(R.string.xiazaizantingdianjijixu));

        } else if (status == Progress.FINISH) {
            // A finished task shows dakai when its package is installed, anzhuang when the APK is
            // still on disk, and lijixiazai otherwise; a missing extra1 counts as not installed.
            GameExtraVo ext = (GameExtraVo) progress.extra1;
            String packageName = ext == null ? "" : ext.getClient_package_name();
            progressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(packageName) && ApkInstaller.isAppInstalled(context, packageName)) {
                statusText.setText(App.getResourceString(R.string.dakai));
            } else {
                File apk = new File(progress.filePath);
                if (apk.exists()) {
                    statusText.setText(App.getResourceString(R.string.anzhuang));
                } else {
                    statusText.setText(App.getResourceString(R.string.lijixiazai));
                }
            }
        }
    }

    public void checkNetworkAndRun(Runnable action) {
        // The switch handles -1 and 1 through 5 only; any other code does nothing and the action
        // is dropped.
        int code = NetworkUtils.getNetworkType(context);
        switch (code) {
            // no connection
            case -1:
                ToastT.showToast(context, App.getResourceString(R.string.dangqianwuwangluolianjieqingxianlianjiewangluo));
                break;

            case 1:
                if (action != null) {
                    action.run();
                }
                break;

            // ask before downloading on other network types
            case 2:
            case 3:
            case 4:
            case 5:
                // The action runs only if the user presses continue in the dialog; cancel just
                // closes it.
                showWifiTipDialog(action);
                break;
        }
    }

    public void onDownloadButtonClick() {
        // The checks run in order, and the first one that fails shows a toast and stops: deny
        // flag, iOS-only game, server error text, then an invalid URL.
        if (gameInfo.getIs_deny() == 1) {
            ToastT.showToast(context, App.getResourceString(R.string.down1));
            return;
        }

        if (gameInfo.isIOSGameOnly()) {
            ToastT.showToast(context, App.getResourceString(R.string.down2));
            return;
        }

        String errorMessage = gameInfo.getGame_download_error();
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastT.showToast(context, errorMessage);
            return;
        }

        if (!ClipboardUtils.isValidUrl(gameInfo.getGame_download_url())) {
            ToastT.showToast(context, App.getResourceString(R.string.down3));
            return;
        }

        String downloadTag = gameInfo.getGameDownloadTag();
        Progress progress = DownloadManager.getInstance().get(downloadTag);
        // With no stored progress for this tag, a fresh download is created after the network
        // check.
        if (progress == null) {
            checkNetworkAndRun(() -> startDownloadCurrent());
        } else {
            DownloadTask task = OkDownload.restore(progress);
            // The restored task gets this controller's listener, so later callbacks update these
            // views.
            task.register(downloadListener);
            int status = progress.status;

            // States that are not running resume after the network check, while a running download
            // pauses, so repeated clicks toggle it.
            if (status == Progress.NONE ||
                    status == Progress.ERROR ||
                    status == Progress.PAUSE ||
                    status == Progress.WAITING) {
                checkNetworkAndRun(() -> startTask(task));
            } else if (status == Progress.LOADING) {
                task.pause();
            } else if (status == Progress.FINISH) {
                GameExtraVo ext = (GameExtraVo) progress.extra1;
                String packageName = ext == null ? "" : ext.getClient_package_name();
                if (!TextUtils.isEmpty(packageName) && ApkInstaller.isAppInstalled(context, packageName)) {
                    ApkInstaller.openApp(context, packageName);
                } else {
                    File apk = new File(progress.filePath);
                    if (apk.exists()) {
                        ApkInstaller.installApk(context, apk);
                    } else {
                        // The APK is no longer on disk, so the task downloads again from the start
                        // once the network check passes.
                        checkNetworkAndRun(() -> task.restart());
                    }
                }
            }
            updateProgressView(progress);
        }
    }

    public void setGameInfo(GameInfoVo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void refreshButtonState() {
        if (gameInfo == null) return;

        // Nothing is redrawn while no user is logged in, so the views keep their previous state.
        if (!UserInfoModel.getInstance().isLogined()) {
            return;
        }

        Progress progress = DownloadManager.getInstance().get(gameInfo.getGameDownloadTag());

        if (progress == null) {
            progressBar.setVisibility(View.GONE);
            // With no stored progress, game type 3 shows kaishiwan instead of lijixiazai.
            if (gameInfo.getGame_type() == 3) {
                statusText.setText(App.getResourceString(R.string.kaishiwan));
            } else {
                statusText.setText(App.getResourceString(R.string.lijixiazai));
            }
        } else {
            updateProgressView(progress);
            DownloadTask task = OkDownload.restore(progress);
            if (task != null) {
                // Re-registering lets progress from a download already running reach these views.
                task.register(downloadListener);
            }
        }
    }

    /**
     * Builds a new dialog on each call; continue dismisses it and then runs callback, and cancel
     * only dismisses it.
     */
    protected void showWifiTipDialog(Runnable callback) {
        CustomDialog dialog = new CustomDialog(context,
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_download_wifi_tips, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_continue = dialog.findViewById(R.id.tv_continue);

        tv_cancel.setOnClickListener(v -> dismissDialog(dialog, v));
        tv_continue.setOnClickListener(v -> dismissDialogAndConfirm(dialog, callback, v));

        dialog.show();
    }
}
