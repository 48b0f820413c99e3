/*
 * Reports invite actions to the server and fetches the user's invite data. addInviteShare builds
 * and posts its own request and ignores the answer. The other three methods fill a TreeMap and
 * hand it to the private post, which sends it and, if a callback was given, parses the answer as
 * InviteDataVo. getInviteReward and bindInviteCode pass null, so only getInviteRecords receives a
 * parsed result.
 */
package com.sy277.app.core.data.repository.invite;

import com.google.gson.Gson;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.sy277.app.core.data.repository.CallbackListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.util.TreeMap;

import app.pay.callback.ResultCallback;

public class InviteRepository extends BaseRepository {

    //上报邀请分享(按类型)
    public void addInviteShare(int type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "add_invite");
        // The type is sent as text, so 2 becomes "2".
        map.put("type", String.valueOf(type));
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                    }
                }));
    }


    //领取邀请奖励
    public void getInviteReward(int taskId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "invite_reward");
        map.put("task_id", String.valueOf(taskId));
        // With a null callback, post still sends the request, but its onSuccess skips parsing.
        post(map, null);
    }

    //绑定邀请码
    public void bindInviteCode(String inviteCode) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "bind_invite_code");
        map.put("invite_code", inviteCode);
        post(map, null);
    }

    //邀请记录: the link to share and the user's invite counts, as an InviteDataVo
    public void getInviteRecords(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "invite_info");
        post(map, callback);
    }

    /**
     * Builds the body and the URL from the same map, posts them with getAesKeyToken, and registers
     * the subscription with addDisposable.
     */
    private void post(TreeMap<String, String> map, ResultCallback callback) {
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // Any answer that reaches a non-null callback is read as InviteDataVo
                        // whatever the api. This matches the callers, because getInviteRecords is
                        // the only one that passes a callback.
                        if (callback != null) {
                            Gson gson = new Gson();
                            // Converts the generic BaseResponseVo to JSON, through
                            // ZhGsonHelper.converts, and back into InviteDataVo.
                            callback.onSuccess(gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)), InviteDataVo.class));
                        }
                    }
                }.addListener(CallbackListener.of(callback))));
    }
}
