package com.sy277.app.core.vm.classification;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;
import com.sy277.app.core.data.repository.classification.ClassificationRepository;
import com.sy277.app.core.inner.OnNetWorkListener;

import java.util.TreeMap;

/**
 * The game center's genres and game lists, through a ClassificationRepository (or a repository
 * that extends it); a null repository means no request and no callback.
 */
public class ClassificationViewModel<T extends ClassificationRepository> extends AbsViewModel<T> {

    public ClassificationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameClassificationList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameClassificationList(onNetWorkListener);
        }
    }

    public void getGameList(TreeMap<String, String> params, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameList(params, onNetWorkListener);
        }
    }
}
