package com.raizlabs.android.dbflow.runtime;

import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Stand-in for DBFlow's NotifyDistributor (com.raizlabs.android.dbflow.runtime), which the registry does
 * not serve: tells ContentObservers of a change to a table, on the uri dbflow://TABLE#ACTION.
 */
public class NotifyDistributor {
    private static final NotifyDistributor INSTANCE = new NotifyDistributor();

    public static NotifyDistributor get() {
        return INSTANCE;
    }

    public <T> void notifyModelChanged(T model, ModelAdapter<T> adapter, BaseModel.Action action) {
        Uri uri = new Uri.Builder().scheme("dbflow")
                .authority(adapter.getTableName().replace("`", ""))
                .fragment(action.name())
                .build();
        FlowManager.getDatabaseForTable(adapter.getModelClass()).getContext()
                .getContentResolver().notifyChange(uri, null);
    }
}
