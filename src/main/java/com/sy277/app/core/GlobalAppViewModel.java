package com.sy277.app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ThreadUtils;

import net.obnelia.HostSelector;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a shared loading flag. It starts false and is set true once host selection calls back.
 */
public final class GlobalAppViewModel extends ViewModel {
    private static final void loadInBackground(GlobalAppViewModel viewModel) {
        // The work is handed to ThreadUtils.runOnUiThread, and postValue is used so that the update is safe off the
        // main thread.
        ThreadUtils.runOnUiThread(() -> {
            setLoadingTrue(viewModel);
        });
    }

    private static final void setLoadingTrue(GlobalAppViewModel viewModel) {
        viewModel.getLoading().postValue(true); // 更新LiveData的值
    }

    public final void startLoading() {
        // 回调触发后将loading置为true
        new HostSelector().select(() -> loadInBackground(this));
    }

    @NotNull
    private MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * True once the app is ready for the splash screen to go on.
     */
    @NotNull
    public final LiveData<Boolean> getReadyLiveData() {
        return this.loading;
    }
}
