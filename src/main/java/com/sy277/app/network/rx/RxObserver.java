package com.sy277.app.network.rx;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a combined call: the result goes to onSuccess, an error's message to onFailure.
 */
public abstract class RxObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage() may be null, so onFailure can receive null.
        onFailure(e.getMessage());
    }

    /**
     * Results arrive only through onNext. Completion needs no handling.
     */
    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String errMsg);
}
