package com.sy277.app.core.view.game;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvinix.base.AbsViewModel;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.sy277.app.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.config.AppConfig;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.game.holder.GameDownloadItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;

import app.download2.DownloadInfo;
import netutil.NetworkUtils;

/**
 * The downloads kept by OkDownload (each progress whose extra1 is its DownloadInfo), one row each
 * with its own start / pause / install button; the bar above the list switches delete mode, in
 * which the row buttons delete instead.
 */
public class GameDownloadManagerFragment extends BaseListFragment<AbsViewModel> {

    /** Read by the rows: while on, a row's button asks to delete its download. */
    public static boolean isDeleteMode = false;

    private TextView modeView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.xiazaiguanli));
        // Reset here and in onDestroyView because the flag is static: a page opened again would
        // otherwise start in delete mode.
        isDeleteMode = false;
        setLoadingMoreEnabled(false);
        modeView = new TextView(_mActivity);
        modeView.setGravity(Gravity.END);
        // Plain pixels, not dp.
        modeView.setPadding(24, 24, 24, 24);
        modeView.setOnClickListener(v -> {
            isDeleteMode = !isDeleteMode;
            showMode();
            // Redraws the rows so their buttons switch between their normal action and delete.
            notifyData();
        });
        addHeaderView(modeView);
        showMode();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadDownloads();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadDownloads();
    }

    @Override
    public void onDestroyView() {
        isDeleteMode = false;
        super.onDestroyView();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(DownloadInfo.class, new GameDownloadItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    private void showMode() {
        modeView.setText(isDeleteMode ? R.string.quxiao : R.string.shanchu);
    }

    private void loadDownloads() {
        clearData();
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            // Only progresses whose extra1 holds a DownloadInfo become rows; all others are
            // skipped.
            if (progress.extra1 instanceof DownloadInfo) {
                addData(progress.extra1);
            }
        }
        // Checked after the loop, so the empty row appears only when no download qualified.
        if (mDelegateAdapter.getItemCount() == 0) {
            addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
        }
        notifyData();
        finishRefresh();
    }

    /** Removes the download and its file, then lists the rest. */
    public void deleteDownload(Progress progress) {
        if (progress == null) return;
        DownloadTask task = OkDownload.restore(progress);
        if (task != null) {
            // remove(true) also deletes the downloaded file.
            task.remove(true);
        }
        // Rebuilds the list from the download records so the removed row disappears.
        loadDownloads();
    }

    /**
     * Runs the action at once on Wi-Fi (or when downloads on mobile data are allowed); otherwise
     * only after the user agrees in the Wi-Fi tip dialog.
     */
    public void checkWiFiType(Runnable action) {
        if (AppConfig.IS_ALLOW_NON_WIFI_DOWNLOAD_GAME || NetworkUtils.getNetworkType(_mActivity) == 1) {
            action.run();
            return;
        }
        // Cancel only closes the dialog; the action runs only from the continue button.
        new AlertDialog.Builder(_mActivity)
                .setMessage(R.string.wifi_download_tips)
                .setNegativeButton(R.string.quxiao, null)
                .setPositiveButton(R.string.jixuxiazai, (dialog, which) -> action.run())
                .show();
    }
}
