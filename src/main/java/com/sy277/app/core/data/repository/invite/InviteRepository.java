package com.sy277.app.core.data.repository.invite;

import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.network.rx.RxSubscriber;

import java.util.TreeMap;

/**
 * The share report is fire-and-forget: it takes no listener, and neither callback does anything.
 */
public class InviteRepository extends BaseRepository {

    //上报邀请分享(按类型)
    public void addInviteShare(int type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "add_invite");
        // The int type is sent as its decimal string, so a negative or zero value goes out
        // unchanged.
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

}
