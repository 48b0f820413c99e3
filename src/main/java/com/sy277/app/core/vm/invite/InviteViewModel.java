/*
 * Sends invite reward, invite code binding and invite record requests to an InviteRepository, and
 * ignores each call while mRepository is null. The reward and binding calls take no callback, so
 * their results do not come back through this class; only getInviteRecords hands a ResultCallback
 * along.
 */
package com.sy277.app.core.vm.invite;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.repository.invite.InviteRepository;

import com.lorvinix.base.AbsViewModel;

import app.pay.callback.ResultCallback;

public class InviteViewModel extends AbsViewModel<InviteRepository> {
    public InviteViewModel(@NonNull Application application) {
        super(application);
    }

    public void getInviteReward(int taskId) {
        if (mRepository != null) {
            mRepository.getInviteReward(taskId);
        }
    }

    public void bindInviteCode(String inviteCode) {
        if (mRepository != null) {
            mRepository.bindInviteCode(inviteCode);
        }
    }

    public void getInviteRecords(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getInviteRecords(callback);
        }
    }
}
