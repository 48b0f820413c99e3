package com.sy277.app.core.data.model.kefu;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.repository.kefu.TestRepository;
import com.sy277.app.core.vm.BaseViewModel;

/**
 * View model of the customer-service centre and its help pages; they read local assets and the
 * cached init data, so it sends no request of its own.
 */
public class NewKeFuViewModel extends BaseViewModel<TestRepository> {
    /**
     * Only passes the application on; it adds no state or calls of its own.
     */
    public NewKeFuViewModel(@NonNull Application application) {
        super(application);
    }
}
