package com.sy277.app.core.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.repository.community.CommunityRepository;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.vm.BaseViewModel;

public class CommunityViewModel extends BaseViewModel<CommunityRepository> {
    public CommunityViewModel(@NonNull Application application) {
        super(application);
    }

    public void getCommunityUserInfo(int uid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCommunityUserInfo(uid, listener);
        }
    }

    public void getUserCommentList(int uid, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getUserCommentList(uid, page, pageCount, listener);
        }
    }

    public void getGameFootPrintList(int uid, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameFootPrintList(uid, page, pageCount, listener);
        }
    }

    public void getGameQuestionList(int gameid, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameQuestionList(gameid, page, pageCount, listener);
        }
    }

    public void getQuestionDetail(int qid, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getQuestionDetail(qid, page, pageCount, listener);
        }
    }

    public void likeAnswer(int aid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.likeAnswer(aid, listener);
        }
    }

    public void getUserQuestionList(int uid, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getUserQuestionList(uid, page, pageCount, listener);
        }
    }

    public void getIntegralMallList(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getIntegralMallList(listener);
        }
    }

    public void exchangeCoupon(int couponId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.exchangeCoupon(couponId, listener);
        }
    }

    public void refreshUserData() {
        if (mRepository != null) {
            mRepository.refreshUserData();
        }
    }

    public void getIntegralList(int type, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getIntegralList(type, page, pageCount, listener);
        }
    }

    public void getActValueList(int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getActValueList(page, pageCount, listener);
        }
    }
}
