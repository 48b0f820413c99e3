package rx.subscriber;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

import util.ScreenUtil;

import org.reactivestreams.Subscription;

import rx.base.Disposable;
import rx.util.DisposableHelper;

public abstract class DisposableSubscriberBase<T> implements FlowableSubscriber<T>, Disposable {
    final AtomicReference<Subscription> subscription = new AtomicReference<>();

    protected final void cancel() {
        dispose();
    }

    /**
     * Requests without limit; called only after the subscription has been set.
     */
    protected void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(subscription);
    }


    @Override
    public final void onSubscribe(Subscription s) {
        // onStart runs only when this is the first subscription set; a second one is rejected.
        if (ScreenUtil.setOnce(subscription, s, getClass())) {
            onStart();
        }
    }
}
