/*
 * Sends a real-name certification to the server and, when the server accepts it, records the name
 * and ID number in the shared UserInfoModel singleton. After that it asks for the user's profile
 * again. Both entry points end in userCertification, which builds a sorted parameter map and posts
 * it with an AES key token. It then rebuilds the generic reply as a UserCertVo for the listener.
 */
package com.sy277.app.core.data.repository.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.user.UserCertVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class CertificationRepository extends BaseRepository {

    /**
     * Certification with the name and ID card number only: no page id, phone number or code.
     */
    public void submitCertification(String realName, String idCardNumber, OnNetWorkListener onNetWorkListener) {
        // Passing -1 keeps page_id out of the request, and false leaves out the modify flag;
        // mobile and code go into the map as null values, which TreeMap allows.
        userCertification(-1, realName, idCardNumber, null, null, false, onNetWorkListener);
    }

    public void userCertification(int pageId, final String inputRealName, final String inputID, final String inputPhoneNumber, final String inputCode, final boolean isModify, OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "cert_add");
        treeMap.put("real_name", inputRealName);
        treeMap.put("idcard", inputID);
        treeMap.put("mobile", inputPhoneNumber);
        // Only a modification sends modify=1; a first certification sends no modify key at all.
        if(isModify){
            treeMap.put("modify","1");
        }
        treeMap.put("code", inputCode);
        // Any page id of 0 or more is sent, so -1 means none.
        if (pageId > -1) {
            treeMap.put("page_id", "" + pageId);
        }

        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                // The local model is updated from the caller's own inputs, not from the reply, and
                // only when the base response reports success.
                if (data != null && data.isStateOK()) {
                    UserInfoModel.getInstance().setCertification(inputRealName, inputID);
                }

                Gson gson = new Gson();
                // The reply is written back to JSON, passed through ZhGsonHelper.converts and
                // parsed again as UserCertVo, so the listener gets a typed object.
                UserCertVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<UserCertVo>() {
                }.getType());

                if(outData.isStateOK()){
                    UserInfoVo.DataBean userInfo=UserInfoModel.getInstance().getUserInfo();
                    if(userInfo!=null){
                        getUserInfo(userInfo.getUid(),userInfo.getToken(),userInfo.getUsername());
                    }
                }

                // The listener is told only after the model update and the profile request have
                // been started.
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
}
