package scheduler;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Threads of a network request: the call runs on the io scheduler and its result arrives on the
 * main thread.
 */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        // Used through compose(): subscribeOn picks where the request runs and observeOn where
        // subscribers get results, so they may touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
