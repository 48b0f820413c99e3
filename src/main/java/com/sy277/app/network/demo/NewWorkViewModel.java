/*
 * A view model that forwards search text to its SearchRepository, held in the mRepository field
 * supplied by the AbsViewModel base class; the search method returns nothing itself.
 */
package com.sy277.app.network.demo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.game.SearchRepository;

public class NewWorkViewModel extends AbsViewModel<SearchRepository> {


    /**
     * 1.继承AbsViewModel
     * 2.使用Repository
     */

    public NewWorkViewModel(@NonNull Application application) {
        super(application);
    }

    public void search(String text) {
        /**
         * 3.增加方法，使其他成员使用Repository方法
         */
        mRepository.search(text);
    }

}
