/*
 * Passes feedback submissions and feedback history requests to a FeedBackRepository along with
 * their ResultCallback, and does nothing when mRepository is null.
 */
package com.sy277.app.core.vm.kefu;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.kefu.FeedBackRepository;

import app.pay.callback.ResultCallback;

public class FeedBackViewModel extends AbsViewModel<FeedBackRepository> {
    public FeedBackViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * type, content and contact go on unchecked, so empty or null fields reach the repository as
     * they are.
     */
    public void submitFeedback(String type, String content, String contact, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.submitFeedback(type, content, contact, callback);
        }
    }

    public void getFeedbackList(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getFeedbackList(callback);
        }
    }
}
