/*
 * Posts a password change (modify_pwd) with the phone number, verification code and new password.
 * The server's reply goes to the listener as the raw BaseResponseVo, without conversion to another
 * type, and the subscription is kept through addDisposable.
 */
package com.sy277.app.core.data.repository.user;

import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.rx.RxSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class ModifyPasswordRepository extends BindPhoneRepository {

    public void modifyLoginPassword(final String inputPhoneNumber, final String inputCode, final String inputPwd, final OnNetWorkListener onNetWorkListener) {
        final TreeMap<String,String> treeMap=new TreeMap<>();
        treeMap.put("api","modify_pwd");
        treeMap.put("code",inputCode);
        treeMap.put("mobile",inputPhoneNumber);
        treeMap.put("password",inputPwd);

        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                // Unlike the other calls in these repositories, the reply is not rebuilt through
                // ZhGsonHelper; with a null listener the reply is simply dropped.
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }
}
