/*
 * Forwards favourite-game paging and removal requests to the FavouriteGameRepository held by the
 * base view model, passing the arguments and callbacks on as given.
 */
package com.sy277.app.core.vm.user.welfare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.user.welfare.FavouriteGameRepository;

import app.pay.callback.ResultCallback;

public class MyFavouriteGameViewModel extends AbsViewModel<FavouriteGameRepository> {
    public MyFavouriteGameViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadFavouriteGames(int pageIndex, int pageSize, ResultCallback callback) {
        // Each method checks the inherited repository first; when it is null, nothing is requested
        // and the callback never fires.
        if(null!=mRepository){
            mRepository.getFavouriteGames(pageIndex, pageSize, callback);
        }
    }

    public void cancelFavouriteGame(int gameId,ResultCallback callback){
        if(null!=mRepository){
            mRepository.cancelFavouriteGame(gameId, callback);
        }
    }
}
