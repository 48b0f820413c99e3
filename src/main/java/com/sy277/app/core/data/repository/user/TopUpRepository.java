/*
 * Starts a gold coin purchase on the server and passes the reply, rebuilt as a PayInfoVo, to the
 * caller's listener. refreshUserInfo is a thin public wrapper over the inherited getUserInfo, so
 * callers can reload the profile after a purchase.
 */
package com.sy277.app.core.data.repository.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class TopUpRepository extends BaseRepository {

    public void doRecharge(final String payType, final String price, final OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "pay_gold");
        // Pay type and amount are sent as the caller's strings unchanged; the amount is not parsed
        // or checked here.
        treeMap.put("paytype",payType);
        treeMap.put("amount",price);
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                // Writing the reply to JSON and reading it back through ZhGsonHelper.converts
                // turns the untyped BaseResponseVo into PayInfoVo before the listener sees it.
                PayInfoVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<PayInfoVo>() {
                }.getType());
                // The listener gets the converted object whatever state the reply carries; judging
                // success is left to the caller.
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {
            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    /** Fetches the user's profile again (get_userinfo), so that the new coin balance shows. */
    public void refreshUserInfo(int uid, String token, String username) {
        getUserInfo(uid, token, username);
    }
}
