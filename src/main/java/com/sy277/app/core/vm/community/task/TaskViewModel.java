/*
 * Relays task list, task reward, task centre, task record, user info and sign-in requests from the
 * UI to the TaskRepository held in the inherited mRepository. Each method checks mRepository for
 * null and, when it is set, hands its arguments and callback straight on, so the repository makes
 * the request and reports back through the callback. When mRepository is null the call does
 * nothing and the callback never fires. Most methods take a ResultCallback, while the four sign-in
 * methods take an OnNetWorkListener.
 */
package com.sy277.app.core.vm.community.task;

import com.sy277.app.core.inner.OnNetWorkListener;
import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.vm.BaseViewModel;

import app.pay.callback.ResultCallback;

import com.sy277.app.core.data.repository.community.task.TaskRepository;

public class TaskViewModel extends BaseViewModel<TaskRepository> {
    public TaskViewModel(@NonNull Application application) {
        super(application);
    }

    public void getTaskList(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getTaskList(callback);
        }
    }

    /**
     * taskId is passed through unchecked, so the repository decides whether it names a real task.
     */
    public void claimTaskReward(int taskId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.claimTaskReward(taskId, callback);
        }
    }

    public void getNewbieTasks(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getNewbieTasks(callback);
        }
    }

    public void getDailyTasks(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getDailyTasks(callback);
        }
    }

    public void getTaskCenter(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getTaskCenter(callback);
        }
    }

    /**
     * Sends only the task id, like claimTaskReward, but to the repository's completeTask.
     */
    public void completeTask(int taskId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.completeTask(taskId, callback);
        }
    }

    public void getTaskBanner(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getTaskBanner(callback);
        }
    }

    public void getTaskCenterInfo(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getTaskCenterInfo(callback);
        }
    }

    public void getTaskRecords(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getTaskRecords(callback);
        }
    }

    public void getUserInfo(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getUserInfo(callback);
        }
    }

    public void getSignData(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getSignData(listener);
        }
    }

    public void userSign(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.userSign(listener);
        }
    }

    /**
     * Calls the same repository method as getSignData, so both methods give the listener the same
     * result.
     */
    public void getSignInfo(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getSignData(listener);
        }
    }

    /**
     * Calls the repository's userSign exactly as userSign does.
     */
    public void sign(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.userSign(listener);
        }
    }
}
