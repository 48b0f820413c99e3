/*
 * Hands a comment submission (game id, text, rating and picture files) to CommunityRepository,
 * which reports back through the listener; while the repository is null the call does nothing.
 */
package com.sy277.app.core.vm.community.comment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.repository.community.CommunityRepository;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.vm.BaseViewModel;

import java.io.File;
import java.util.List;

/**
 * View model of the forms that post a comment with pictures (the game feedback form).
 */
public class CommentViewModel extends BaseViewModel<CommunityRepository> {
    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * gameid and rating travel as strings and files may hold several pictures; none of them is
     * checked here.
     */
    public void submitComment(String gameid, String content, String rating, List<File> files, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.submitComment(gameid, content, rating, files, listener);
        }
    }
}
