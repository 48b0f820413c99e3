/*
 * Passes four message requests, for the count, a page, one message's detail and one type, with the
 * screen's ResultCallback on to MessageRepository; when mRepository is null the call is skipped
 * and the callback never fires.
 */
package com.sy277.app.core.vm.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.message.MessageRepository;

import app.pay.callback.ResultCallback;

public class MessageViewModel extends AbsViewModel<MessageRepository> {

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestMessageCount(ResultCallback resultCallback) {
        if (mRepository != null) {
            mRepository.requestMessageCount(resultCallback);
        }
    }

    /**
     * page and type go to the repository unchanged; their valid values and paging start are the
     * repository's to define.
     */
    public void requestMessagePage(int page, int type, ResultCallback resultCallback) {
        if (mRepository != null) {
            mRepository.requestMessagePage(page, type, resultCallback);
        }
    }

    public void requestMessageDetail(long id, ResultCallback resultCallback) {
        if (mRepository != null) {
            mRepository.requestMessageDetail(id, resultCallback);
        }
    }

    public void requestMessageType(int type, ResultCallback resultCallback) {
        if (mRepository != null) {
            mRepository.requestMessageType(type, resultCallback);
        }
    }
}
