/*
 * Two transformers, one for Flowable and one for Observable chains, used with compose(): the work
 * runs on the io scheduler and results arrive on the Android main thread.
 */
package com.lorvinix.http.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and deliver on the main thread.
 */
public class RxSchedulers {
    public static <T> FlowableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as io_main, for Observable.
     */
    public static <T> ObservableTransformer<T, T> io_main_o() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
