package app.net.observer;

import java.util.TreeMap;

/**
 * An ApiObserver whose subclasses answer in onSuccess and onFailure, and may act in onBefore
 * just before the request goes out.
 */
public abstract class ApiObserver2<T> extends ApiObserver<T> {

    /**
     * The arguments go to ApiObserver unchanged.
     */
    public ApiObserver2(TreeMap<String, String>... map) {
        super(map);
    }

    @Override
    protected void onPrepare() {
        // onPrepare runs before the request goes out, so onBefore is where a subclass acts at that
        // moment.
        onBefore();
    }

    protected void onBefore() {
    }

    @Override
    public void showError(String errorMsg) {
        // Subclasses answer in onFailure and onSuccess, which showError and onData forward to.
        onFailure(errorMsg);
    }

    @Override
    public void onData(T data) {
        onSuccess(data);
    }

    public abstract void onFailure(String message);

    public abstract void onSuccess(T data);
}
