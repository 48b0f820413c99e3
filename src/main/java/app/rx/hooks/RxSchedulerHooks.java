package app.rx.hooks;

import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

/**
 * Holds optional handlers that can replace schedulers when they are created or used.
 */
public final class RxSchedulerHooks {

    /**
     * Rethrows any exception from the hook, including checked ones, through
     * Exceptions.propagate.
     */
    static <T, R> R applyUnchecked(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * A hook that returns null causes a NullPointerException.
     */
    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> schedulerCallable) {
        Scheduler defaultScheduler = applyUnchecked(f, schedulerCallable);
        return Objects.requireNonNull(defaultScheduler, "Scheduler Callable returned null");
    }

    /**
     * Catching Throwable also wraps the NullPointerException thrown here.
     */
    static Scheduler callRequireNonNull(Callable<Scheduler> s) {
        try {
            Scheduler d = s.call();
            if (d == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return d;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Fields are volatile and read once into a local, so a handler swapped mid-call cannot make
     * the null check and the call disagree.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;
    private static volatile Function<Scheduler, Scheduler> scheduleHandler;

    /**
     * Applies the hook function on the given Callable that returns a {@link Scheduler} instance.
     *
     * @param defaultScheduler the default value to return a {@code Scheduler}
     * @return the {@code Scheduler} instance, may have been modified by the hook, not null
     * @throws NullPointerException if the returned {@code Scheduler} is null
     */
    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        Objects.requireNonNull(defaultScheduler, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        // With no handler installed, the callable itself must produce a non-null scheduler.
        if (f == null) {
            return callRequireNonNull(defaultScheduler);
        }
        return applyInitHandler(f, defaultScheduler);
    }

    /**
     * Applies the hook function on the given non-null {@link Scheduler} instance.
     * <p>
     * By default, the function is identity.
     *
     * @param actualScheduler the potentially pre-wrapped {@code Scheduler}, not null
     * @return the {@code Scheduler} instance, may have been modified by the hook
     * @throws NullPointerException if the given {@code actualScheduler} is null
     */
    public static Scheduler decorateScheduler(Scheduler actualScheduler) {
        Objects.requireNonNull(actualScheduler, "scheduler == null");
        Function<Scheduler, Scheduler> f = scheduleHandler;
        if (f == null) {
            return actualScheduler;
        }
        // Unlike initScheduler, the hook's result is not null-checked here.
        return applyUnchecked(f, actualScheduler);
    }
}
