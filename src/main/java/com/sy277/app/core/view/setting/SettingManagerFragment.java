/*
 * Builds a fixed settings list and runs an action for each tapped row, chosen by the view id
 * stored in its SettingItemVo. The settingItems field is built once in initView and shared by the
 * click handler and the cache dialog, which rewrites the cache row in place. Update and plug-in
 * actions ask SettingViewModel for server data through callbacks and then show a dialog. The
 * plug-in path downloads an APK with OkGo, reports progress to the download notifier and passes
 * the finished file to the installer.
 */
package com.sy277.app.core.view.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cache.CacheUtils;

import com.bd91wan.lysy.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.game.GameExtraVo;
import com.sy277.app.core.data.model.setting.SettingItemVo;
import com.sy277.app.core.data.model.setting.WxPayPlugVo;
import com.sy277.app.core.data.model.version.VersionVo;
import com.sy277.app.core.view.browser.BrowserActivity;
import com.sy277.app.core.view.game.GameDownloadManagerFragment;
import com.sy277.app.core.view.setting.holder.SettingItemHolder;
import com.sy277.app.core.view.test.TestFragment;
import com.sy277.app.glide.GlideModuleConfig;

import storage.AppStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import update.UpdateDialog;

import app.pay.callback.BaseCallback;

import utils.ApkInstaller;
import com.sy277.app.core.tool.ToastT;

import notification.DownloadNotifier;

public class SettingManagerFragment extends BaseListFragment<SettingViewModel> {
    /**
     * Filled by initSettingItems in a fixed order: download, line switching, cache, update check.
     * Index 2 is therefore the cache row that showClearCacheDialog refreshes.
     */
    List<SettingItemVo> settingItems;

    /**
     * Asks for confirmation, then deletes the image cache directory. The row is only refreshed
     * when clearing reports success, so a failed clear leaves the old size on screen.
     */
    private void showClearCacheDialog() {
        new AlertDialog.Builder(_mActivity)
                .setTitle(getS(R.string.tishi))
                .setMessage(getS(R.string.shifouqingchuhuancun))
                .setPositiveButton(getS(R.string.shi), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (CacheUtils.clearCache(GlideModuleConfig.getGlideCacheDir(_mActivity))) {
                            ToastT.showToast(_mActivity, getS(R.string.qinglihuancunchenggong));
                            // Recomputing the size after clearing shows whatever is still on disk,
                            // and notifyDataSetChanged redraws the row with the new subtitle.
                            settingItems.get(2).setSubTxt(getCacheSize());
                            mDelegateAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton(getS(R.string.fou), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Saves the plug-in APK into the app download directory under a name cleaned by localFileName,
     * shows progress while it downloads and starts installation once it finishes.
     */
    private void downloadWxPayPlug(WxPayPlugVo.DataBean wxPayPlug) {
        GameExtraVo gameExtra = new GameExtraVo();
        // The notifier is given a GameExtraVo even though no game is involved; -1 is the same id
        // later passed to notifyError.
        gameExtra.setGameid(-1);
        gameExtra.setGamename(wxPayPlug.getWx_plug_name());
        OkGo.<File>get(wxPayPlug.getWx_plug_url())
                .execute(new FileCallback(
                        AppStorage.getInstance().getDownloadDir().getPath(),
                        localFileName(wxPayPlug.getWx_plug_name())) {
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Attached on every progress tick, so each notifier update carries the
                        // plug-in name.
                        progress.extra1 = gameExtra;
                        DownloadNotifier.getInstance().showProgress(_mActivity, progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Errors only update the notifier; the user gets no dialog or toast from
                        // this screen.
                        DownloadNotifier.getInstance().notifyError(-1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        // The installer is started only when the downloaded file is actually on
                        // disk.
                        if (file.exists()) {
                            ApkInstaller.install(_mActivity, file);
                        }
                    }
                });
    }

    /**
     * Keeps only the last path segment of a server-supplied name, so the file lands directly in
     * the download directory. Backslashes become slashes first, so "a\\b\\plug.apk" and
     * "../plug.apk" both give "plug.apk". A null name, or one whose last segment is empty, "." or
     * "..", gives null.
     */
    private static String localFileName(String name) {
        if (name == null) {
            return null;
        }
        String fileName = new File(name.replace('\\', '/')).getName();
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return fileName;
    }

    /**
     * Does nothing if the view model is missing. The update dialog opens only when the response is
     * non-null, reports an OK state and carries data; any other reply shows nothing.
     */
    private void checkUpdate() {
        if (mViewModel != null) {
            mViewModel.checkVersion(new BaseCallback<VersionVo>() {
                @Override
                public void onSuccess(VersionVo data) {
                    if (data != null
                            && data.isStateOK()
                            && data.getData() != null) {
                        new UpdateDialog(_mActivity)
                                .show(true, data.getData());
                    }
                }
            });
        }
    }

    /**
     * Measures the image cache directory and formats its size for the cache row. Any exception
     * while finding or measuring the directory yields "0K", so building the list never fails here.
     */
    private String getCacheSize() {
        try {
            File glideCacheDir = GlideModuleConfig.getGlideCacheDir(_mActivity);
            long cacheSize = CacheUtils.calculateSize(glideCacheDir);
            return CacheUtils.formatSize(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            return "0K";
        }
    }

    /**
     * An OK response with data opens the confirmation dialog. A non-OK response shows its message
     * as an error, and a null response is ignored.
     */
    private void requestWxPayPlug() {
        if (mViewModel != null) {
            mViewModel.fetchWxPayPlug(new BaseCallback<WxPayPlugVo>() {
                @Override
                public void onSuccess(WxPayPlugVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                showWxPayPlugDialog(data.getData());
                            }
                        } else {
                            ToastT.showError(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * A null descriptor shows no dialog. The positive button dismisses the dialog and starts the
     * download; the negative button only dismisses it.
     */
    private void showWxPayPlugDialog(WxPayPlugVo.DataBean wxPayPlug) {
        if (wxPayPlug != null) {
            new AlertDialog.Builder(_mActivity)
                    .setTitle(getS(R.string.tishi))
                    .setMessage(getS(R.string.jiangweininxiazaianzhuagnxinbanweixinshouyinjchajiankeyima))
                    .setPositiveButton(getS(R.string.zhengzhunle), (di, i) -> confirmWxPayPlugDownload(wxPayPlug, di, i))
                    .setNegativeButton(getS(R.string.bukeyi), (di, i) -> dismissDialog(di, i)).create()
                    .show();
        }
    }

    private void confirmWxPayPlugDownload(WxPayPlugVo.DataBean wxPayPlug, DialogInterface dialog, int which) {
        dialog.dismiss();
        downloadWxPayPlug(wxPayPlug);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The action depends on the stored view id of the tapped item, not on its position; ids
     * without a case do nothing.
     */
    private void onItemClick(View v, int position, Object data) {
        int viewID = settingItems.get(position).getViewID();
        switch (viewID) {
            case R.id.item_setting_check_update:
                checkUpdate();
                break;
            case R.id.item_setting_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.item_setting_download:
                start(new GameDownloadManagerFragment());
                break;
            case R.id.item_setting_network_line_switching:
                // Only shows a toast; no line setting is changed here.
                ToastT.showToast(_mActivity, getS(R.string.qiehuanchenggong));
                break;
            case R.id.item_setting_wechat_pay_plugin:
                requestWxPayPlug();
                break;
            case R.id.item_setting_check_test:
                start(new TestFragment());
                break;
            case R.id.item_setting_business_cooperation:
                BrowserActivity.start(_mActivity, "https://mobile.example-games.example/index.php/Gf/cooperate");
                break;
            default:
                break;
        }
    }

    /**
     * Each SettingItemVo holds a view id, a title and a subtitle. The cache row shows the current
     * cache size and the update row shows the installed version name, both read once when the list
     * is built.
     */
    private void initSettingItems() {
        settingItems = new ArrayList<>();
        settingItems.add(new SettingItemVo(R.id.item_setting_download,
                getS(R.string.xiazaiguanli),
                getS(R.string.chakanxiazaijingdu)));
        settingItems.add(new SettingItemVo(R.id.item_setting_network_line_switching,
                getS(R.string.qiehuanxianlu),
                getS(R.string.youxuan)));
        String cacheSize = getCacheSize();
        settingItems.add(new SettingItemVo(R.id.item_setting_clear_cache,
                getS(R.string.qinglihuancun),
                cacheSize));
        String versionName = ApkInstaller.getVersionName(_mActivity);
        settingItems.add(new SettingItemVo(R.id.item_setting_check_update,
                getS(R.string.jianchagengxin),
                versionName));
        // Spacer header above the settings list
        View viewGroup = new View(_mActivity);
        // setMinimumHeight takes pixels, so the spacer is 18 px tall. Giving the recycler view the
        // same background color makes the gap blend in.
        viewGroup.setMinimumHeight(18);
        viewGroup.setBackgroundColor(_mActivity.getResources().getColor(R.color.colorF4));
        recyclerView.setBackgroundColor(_mActivity.getResources().getColor(R.color.colorF4));
        addHeaderView(viewGroup);
        // The items are set before the click listener, so onItemClick always finds settingItems
        // filled.
        setListData(settingItems);
        setItemClickListener((v, p, o) -> onItemClick(v, p, o));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The page state is set to success right away, since the rows come from local values and
        // no load is awaited. Pull refresh and load-more are turned off because the list never
        // changes size. The items are built last.
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.gengduoshezhi));
        setPullRefreshEnabled(false);
        setLoadMoreEnabled(false);
        initSettingItems();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * SettingItemHolder is registered for SettingItemVo, the only data type passed to setListData.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(SettingItemVo.class, new SettingItemHolder(_mActivity))
                .build();
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
