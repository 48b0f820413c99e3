package rx.subscriber;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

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
        SubscriptionHelper.cancel(subscription);
    }


    @Override
    public final void onSubscribe(Subscription s) {
        // onStart runs only when this is the first subscription set; a second one is rejected.
        if (EndConsumerHelper.setOnce(subscription, s, getClass())) {
            onStart();
        }
    }
}
