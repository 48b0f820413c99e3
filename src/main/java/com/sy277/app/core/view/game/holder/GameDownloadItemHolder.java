/*
 * Renders one row of the download manager list for a DownloadInfo, using item.getCount() as a
 * string tag to key the download. bindData looks up the stored Progress and the restored
 * DownloadTask for that tag and paints the row through bindProgress. It then registers a listener
 * that repaints only while the holder is still bound to that tag, updates the notification, and
 * installs the APK when the download finishes. The row's action button does one of two things. In
 * the fragment's static delete mode it opens a shared confirmation dialog. Otherwise
 * startOrResumeTask starts, pauses, opens, installs or re-downloads based on the current status.
 * The Wi-Fi check and deletion run only if initFragment found a GameDownloadManagerFragment as
 * host.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.view.game.GameDownloadManagerFragment;

import java.io.File;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import app.download2.DownloadInfo;

import utils.ApkInstaller;

import notification.DownloadNotifier;

import com.sy277.app.core.ui.dialog.CustomDialog;

import screen.ScreenUtils;
import util.DensityUtil;

public class GameDownloadItemHolder extends BaseItemHolder<DownloadInfo, GameDownloadItemHolder.ViewHolder> {
    /**
     * Created lazily on the first delete request and reused after that; its confirm listener is
     * replaced on every show so it deletes the latest row's progress.
     */
    private CustomDialog deleteDialog;
    /**
     * Set only when the host is a GameDownloadManagerFragment; otherwise it stays null and the
     * Wi-Fi and delete paths do nothing.
     */
    private GameDownloadManagerFragment fragment;

    public GameDownloadItemHolder(Context context) {
        super(context);
    }

    public class ViewHolder extends AbsHolder {
        private ImageView icon;
        private TextView nameText;
        private TextView progressText;
        private ProgressBar progressBar;
        private TextView sizeText;
        private TextView speedText;
        private TextView actionText;
        /**
         * Tag of the download this holder currently shows; listeners from earlier binds compare
         * against it so a recycled row is not repainted with another download's progress.
         */
        private String boundTag;

        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout llItemDownload = findViewById(R.id.ll_item_download);

            icon = findViewById(androidx.media.R.id.icon);
            nameText = findViewById(R.id.name);
            progressText = findViewById(R.id.tvProgress);
            progressBar = findViewById(R.id.pbProgress);
            sizeText = findViewById(R.id.downloadSize);
            speedText = findViewById(R.id.netSpeed);
            actionText = findViewById(R.id.tv_download);
        }
    }

    @Override
    protected void initFragment(View itemView) {
        super.initFragment(itemView);
        // The typed reference is kept only for the fragment type whose checkWiFiType and
        // deleteDownload this class calls.
        if (mFragment instanceof GameDownloadManagerFragment) fragment = (GameDownloadManagerFragment) mFragment;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_download;
    }

    @Override
    protected void bindData(@NonNull final ViewHolder holder, @NonNull final DownloadInfo item) {
        try {
            //必须进行UI绑定，在更新的时候，会更新该UI
            String tag = item.getCount() + "";
            final Progress progress = DownloadManager.getInstance().get(tag);
            // With no stored Progress or task, the listener is skipped and the row shows only its
            // icon and name.
            final DownloadTask task = OkDownload.restore(progress);
            holder.boundTag = tag;
            // The bind-time progress is captured here only for the delete dialog; the start path
            // reloads fresh progress from DownloadManager.
            holder.actionText.setOnClickListener(v -> onDownloadItemClick(progress, item, v));
            //必须手动更新UI
            bindProgress(holder, progress);
            if (task != null) {
                task.register(new DownloadListener(tag) {
                    @Override
                    public void onStart(Progress progress) {
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // Progress for a tag this holder no longer shows is dropped, but the
                        // notification below still updates.
                        if (tag.equals(holder.boundTag)) {
                            bindProgress(holder, progress);
                        }
                        DownloadNotifier.getInstance().updateProgress(context, progress);
                    }

                    @Override
                    public void onError(Progress progress) {
                        progress.exception.printStackTrace();
                        // The notification id is the numeric tag, so a failed download's
                        // notification is cleared before the failure toast.
                        DownloadNotifier.getInstance().cancel(Integer.valueOf(progress.tag));
                        Toast.makeText(context, R.string.string_download_game_fail, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish(File t, Progress progress) {
                        File file = new File(progress.filePath);
                        if (file.exists()) {
                            // The item's enabled flag picks automatic installation over the manual
                            // install prompt.
                            if (item.isEnabled()) {
                                //是否启用 启用-自动
                                ApkInstaller.autoInstall(context, file);
                            } else {
                                //禁用-手动
                                ApkInstaller.install(context, file);
                            }
                        }
                    }

                    @Override
                    public void onRemove(Progress progress) {
                        DownloadNotifier.getInstance().cancel(Integer.valueOf(progress.tag));
                    }
                });
            }
            ImageLoader.load(context, item.getPath(), holder.icon);
            holder.nameText.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDownloadItemClick(Progress progress, DownloadInfo download, View view) {
        // The static delete-mode flag is read at tap time, so toggling it takes effect without
        // rebinding.
        if (GameDownloadManagerFragment.isDeleteMode) {
            showDeleteDialog(progress);
        } else {
            startOrResumeTask(download);
        }
    }

    private void dismissDeleteDialog(View v) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    private void confirmDelete(Progress progress, View v) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (fragment != null) {
            GameDownloadManagerFragment downloadManagerFragment = (GameDownloadManagerFragment) fragment;
            downloadManagerFragment.deleteDownload(progress);
        }
    }

    public void showDeleteDialog(Progress progress) {
        if (deleteDialog == null) {
            // Dialog width is the screen width minus 24dp, e.g. a 1080px screen at density 3 gives
            // 1080-72 = 1008px.
            int dialogWidth = ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(context, 24);
            View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_game_delete, null);
            deleteDialog = new CustomDialog(context, v, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // Outside taps do not close it, so only the cancel and confirm buttons do.
            deleteDialog.setCanceledOnTouchOutside(false);
            deleteDialog.findViewById(R.id.btn_cancel).setOnClickListener(this::dismissDeleteDialog);
        }

        // Re-attached on each show so the shared dialog deletes the row that opened it this time.
        deleteDialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            confirmDelete(progress, v);
        });
        deleteDialog.show();
    }

    private void startOrResumeTask(DownloadInfo info) {
        if (info == null) return;
        // Fresh progress is read by the same count-based tag; an unknown download returns without
        // action.
        Progress progress = DownloadManager.getInstance().get(info.getCount() + "");
        if (progress == null) return;
        final DownloadTask task = OkDownload.restore(progress);
        // Paused, new, failed and waiting downloads start after the Wi-Fi check, a running one
        // pauses, and a finished one opens, installs or re-downloads; any other status does
        // nothing.
        switch (progress.status) {
            case Progress.PAUSE:
            case Progress.NONE:
            case Progress.ERROR:
            case Progress.WAITING:
                if (fragment != null) {
                    fragment.checkWiFiType(() -> startTask(task));
                }
                break;
            case Progress.LOADING:
                if (task != null) {
                    task.pause();
                }
                break;
            case Progress.FINISH:
                // The info's URL field is used here as a package name to check whether the game is
                // installed.
                String pkgName = info.getUrl();
                if (!TextUtils.isEmpty(pkgName) && ApkInstaller.isAppInstalled(context, pkgName)) {
                    ApkInstaller.openApp(context, pkgName);
                } else {
                    File file = new File(progress.filePath);
                    if (file.exists()) {
                        if (info.isEnabled()) {
                            //是否启用 启用-自动
                            ApkInstaller.autoInstall(context, file);
                        } else {
                            //禁用-手动
                            ApkInstaller.install(context, file);
                        }
                    } else {
                        if (fragment != null) {
                            // When a finished download's file is gone, the task is restarted from
                            // scratch after the Wi-Fi check.
                            fragment.checkWiFiType(() -> restartTask(task));
                        }
                    }
                }
                break;
        }
    }

    private static void startTask(DownloadTask task) {
        if (task != null) task.start();
    }

    private static void restartTask(DownloadTask task) {
        task.restart();
    }

    /**
     * Paints sizes, status text, button label and style, percentage and bar from one Progress; a
     * null progress leaves the row unchanged.
     */
    private void bindProgress(ViewHolder holder, Progress progress) {
        if(progress==null) return;
        String currentSize = Formatter.formatFileSize(context, progress.currentSize);
        String totalSize = Formatter.formatFileSize(context, progress.totalSize);
        holder.sizeText.setText(currentSize + "/" + totalSize);//下载大小
        switch (progress.status) {
            case Progress.NONE:
                holder.speedText.setText(getStringRes(R.string.tingzhi));
                holder.actionText.setText(getStringRes(R.string.jixu));
                holder.actionText.setBackgroundResource(R.drawable.ic_main_circles);
                holder.actionText.setTextColor(context.getResources().getColor(R.color.color_main));
                break;
            case Progress.PAUSE:
                holder.speedText.setText(getStringRes(R.string.zantingzhong));
                holder.actionText.setText(getStringRes(R.string.jixu));
                holder.actionText.setBackgroundResource(R.drawable.ic_main_circles);
                holder.actionText.setTextColor(context.getResources().getColor(R.color.color_main));
                break;
            case Progress.WAITING:
            // Waiting and loading both show the current speed per second and the pause label.
            case Progress.LOADING:
                String speed = Formatter.formatFileSize(context, progress.speed);
                holder.speedText.setText(speed + "/s");
                holder.actionText.setText(getStringRes(R.string.zanting));
                break;
            case Progress.ERROR:
                holder.speedText.setText(getStringRes(R.string.xiazaizhongduan));
                holder.actionText.setText(getStringRes(R.string.zhongduan));
                holder.actionText.setBackgroundResource(R.drawable.ic_main_circles);
                holder.actionText.setTextColor(context.getResources().getColor(R.color.color_main));
                break;
            case Progress.FINISH:
                // The download's extra1 field must hold its DownloadInfo for the installed check
                // to read the package name.
                String pkgName = ((DownloadInfo) progress.extra1).getUrl();
                if (!TextUtils.isEmpty(pkgName) && ApkInstaller.isAppInstalled(context, pkgName)) {
                    holder.actionText.setText(getStringRes(R.string.dakai));
                    holder.speedText.setText(getStringRes(R.string.xiazaiwancheng));
                    holder.actionText.setBackgroundResource(R.drawable.drawable_dot_ff8f19);
                    holder.actionText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    File file = new File(progress.filePath);
                    if (file.exists()) {
                        holder.actionText.setText(getStringRes(R.string.anzhuang));
                        holder.speedText.setText(getStringRes(R.string.xiazaiwancheng));
                    } else {
                        holder.actionText.setText(getStringRes(R.string.xiazai));
                        holder.speedText.setText(getStringRes(R.string.wenjianyishanchu));
                    }
                    holder.actionText.setBackgroundResource(R.drawable.drawable_dot_ff8f19);
                    holder.actionText.setTextColor(context.getResources().getColor(R.color.white));
                }
                break;
        }
        // Percent with two decimals: fraction 0.12345 gives round(1234.5) = 1235, divided by 100
        // gives 12.35%.
        holder.progressText.setText(Math.round(progress.fraction * 10000) * 1.0f / 100 + "%");
        holder.progressBar.setMax((int) progress.totalSize);
        holder.progressBar.setProgress((int) progress.currentSize);

        // Delete mode is applied last, so it overrides whatever label and colours the status set.
        if (GameDownloadManagerFragment.isDeleteMode) {
            holder.actionText.setText(getStringRes(R.string.shanchu));
            holder.actionText.setBackgroundResource(R.drawable.ic_red_circles);
            holder.actionText.setTextColor(context.getResources().getColor(R.color.color_red));
        }

    }
}
