package com.sy277.app.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;
import com.sy277.app.core.data.BaseRepository;

/**
 * View model whose repository talks to the app's server.
 */
public class BaseViewModel<R extends BaseRepository> extends AbsViewModel<R> {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks for the user's invite share data; it is sent on eventKey's channel.
     */
    public void getShareData(String eventKey) {
        // Without a repository the call does nothing and nothing is sent on the channel.
        if (mRepository != null) {
            mRepository.getShareData(eventKey);
        }
    }
}
