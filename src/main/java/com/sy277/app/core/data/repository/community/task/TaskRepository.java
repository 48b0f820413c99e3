/*
 * Sends the task centre's requests and hands each answer to the caller's callback or listener.
 * Most methods fill a TreeMap with an "api" name and any parameters as decimal strings, then pass
 * it to the inherited post with the Gson type to read the answer as. The two sign-in calls build
 * the request themselves through createPostData and iApiService.postClaimData, register the
 * subscription with addDisposable, and turn the generic BaseResponseVo into their own type by a
 * Gson round trip. getUserInfo also writes the reloaded profile into UserInfoModel before the
 * caller hears of it.
 */
package com.sy277.app.core.data.repository.community.task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.task.TaskCenterVo;
import com.sy277.app.core.data.model.community.task.TaskItemVo;
import com.sy277.app.core.data.model.community.task.TaskSignInfoVo;
import com.sy277.app.core.data.model.community.task.TaskStatusVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Task centre requests: task lists, completing a task and claiming its reward, the centre's
 * state, the records and the sign-in state.
 */
public class TaskRepository extends BaseRepository {

    /**
     * Sends only "api"="task_list" and asks for the answer as TaskItemVo; getNewbieTasks,
     * getDailyTasks and getTaskCenter differ from it only in the api name, and all four share that
     * same TaskItemVo shape.
     */
    public void getTaskList(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_list");
        post(map, new TypeToken<TaskItemVo>() {
        }.getType(), callback);
    }

    /**
     * The task id travels as the decimal string "tid" (7 becomes "7"), and the answer is read only
     * as a BaseVo, so no task-specific fields come back from a claim.
     */
    public void claimTaskReward(int taskId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_get_reward");
        map.put("tid", String.valueOf(taskId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    public void getNewbieTasks(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_newbie_list");
        post(map, new TypeToken<TaskItemVo>() {
        }.getType(), callback);
    }

    public void getDailyTasks(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_daily_list");
        post(map, new TypeToken<TaskItemVo>() {
        }.getType(), callback);
    }

    public void getTaskCenter(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_center");
        post(map, new TypeToken<TaskItemVo>() {
        }.getType(), callback);
    }

    /**
     * Uses the same "tid" form as claimTaskReward but the api "task_complete"; completing a task
     * and claiming its reward are two separate requests.
     */
    public void completeTask(int taskId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_complete");
        map.put("tid", String.valueOf(taskId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * Sends the same api as getTaskCenterInfo and differs only in reading the answer as
     * TaskStatusVo, so renaming the api in one of them alone would make the two read different
     * calls.
     */
    public void getTaskBanner(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_center_status");
        post(map, new TypeToken<TaskStatusVo>() {
        }.getType(), callback);
    }

    /**
     * The new task centre's state (newbie and daily tasks done or not), from the same state call
     * as the banner, read as a TaskCenterVo.
     */
    public void getTaskCenterInfo(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_center_status");
        post(map, new TypeToken<TaskCenterVo>() {
        }.getType(), callback);
    }

    public void getTaskRecords(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_record");
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    /**
     * Builds and sends its request itself rather than through post, so the answer can be reshaped
     * before the listener gets it.
     */
    public void getSignData(OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_sign_info");
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The generic response is written back to JSON, passed through
                        // ZhGsonHelper.converts, then parsed again as TaskSignInfoVo; the
                        // converted string, not the raw JSON, is what gets parsed.
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        TaskSignInfoVo vo = gson.fromJson(json, new TypeToken<TaskSignInfoVo>() {
                        }.getType());
                        // The listener may be null; the parsed value is then simply dropped.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(vo);
                        }
                    }

                    // This override does nothing itself; the listener reaches the subscriber
                    // separately through addListener below.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Signs the user in for today; the answer is a plain BaseVo.
     */
    public void userSign(OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "task_sign");
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // Unlike getSignData, the answer is parsed straight into a BaseVo, without
                        // the ZhGsonHelper conversion step.
                        BaseVo vo = gson.fromJson(gson.toJson(baseResponseVo), BaseVo.class);
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Reloads the signed-in user's profile and keeps it as the session before the callback hears
     * of it; without a session nothing is asked.
     */
    public void getUserInfo(ResultCallback callback) {
        // With no signed-in user the method returns before any hook runs, so the caller gets
        // neither onBefore nor onAfter and must not wait on them.
        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        if (user == null) return;
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_userinfo");
        // The current session's uid, token and username name the profile to reload.
        map.put("uid", String.valueOf(user.getUid()));
        map.put("token", user.getToken());
        map.put("username", user.getUsername());
        // Each of the four hooks is forwarded to callback unchanged, so callback must not be null.
        post(map, new TypeToken<UserInfoVo>() {
        }.getType(), new ResultCallback<UserInfoVo>() {
            @Override
            public void onBefore() {
                callback.onBefore();
            }

            @Override
            public void onSuccess(UserInfoVo vo) {
                // Only an OK answer that carries data replaces the session; a failed or empty
                // answer is still forwarded below but leaves the stored user as it was.
                if (vo != null && vo.isStateOK() && vo.getData() != null) {
                    // An answer whose token is null or "" keeps the token of the current session,
                    // so login below never stores a profile that has lost its token.
                    if (vo.getData().getToken() == null || vo.getData().getToken().isEmpty()) {
                        vo.getData().setToken(user.getToken());
                    }
                    // The login comes before callback.onSuccess, so code reacting to the callback
                    // already finds the new profile in UserInfoModel.
                    UserInfoModel.getInstance().login(vo.getData());
                }
                callback.onSuccess(vo);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onAfter() {
                callback.onAfter();
            }
        });
    }
}
