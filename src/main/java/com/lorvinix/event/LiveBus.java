/*
 * Keeps one process-wide map of named LiveData channels for publishing and observing events. A
 * channel's key is eventKey itself, or eventKey joined with a tag. Every lookup goes through
 * getChannelOfType: the first lookup creates a channel marked fresh, and each later lookup clears
 * that mark. Observers are wrapped when they subscribe. On a channel that is no longer fresh and
 * already holds a value, the wrapper swallows the value replayed at subscribe time, so only later
 * posts reach the observer.
 */
package com.lorvinix.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.ConcurrentHashMap;

import com.jcodecraeer.xrecyclerview.util.Preconditions;

public class LiveBus {
    /**
     * Values are stored as Object-typed channels and cast to the caller's type on the way out;
     * nothing checks that the types match.
     */
    private final ConcurrentHashMap<Object, LiveBusData<Object>> liveBuses = new ConcurrentHashMap<>();
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static LiveBus instance;

    private LiveBus() {
        // no instance
    }

    public static LiveBus getInstance() {
        if (LiveBus.instance == null) {
            synchronized (LiveBus.class) {
                if (LiveBus.instance == null) {
                    LiveBus.instance = new LiveBus();
                }
            }
        }
        return LiveBus.instance;
    }

    public void remove(Object eventKey) {
        removeByTag(eventKey, null);
    }

    public void removeByTag(Object eventKey, String tag) {
        if (null != liveBuses && liveBuses.size() > 0){
            // With a null or empty tag, eventKey is cast to String, so a non-String key without a
            // tag throws ClassCastException; key "login" with tag "A" gives "loginA".
            String key = !TextUtils.isEmpty(tag) ? eventKey + tag : (String) eventKey;
            liveBuses.remove(key);
        }
    }

    public <T> MutableLiveData<T> post(Object eventKey, T value) {
        Preconditions.checkNotNull(eventKey);
        return postWithTag(eventKey, null, value);
    }

    public <T> MutableLiveData<T> postWithTag(Object eventKey, String tag, T value) {
        Preconditions.checkNotNull(eventKey);
        // The combined key is built here once and passed on with an empty tag, so it is not joined
        // with the tag a second time.
        String key = !TextUtils.isEmpty(tag) ? eventKey + tag : (String) eventKey;
        MutableLiveData<T> result = getChannel(key);
        // postValue may be called from any thread, and LiveData applies the value later through
        // setValue on the main thread, so hasValue flips only then.
        result.postValue(value);
        return result;
    }

    public <T> MutableLiveData<T> getChannel(Object eventKey) {
        Preconditions.checkNotNull(eventKey);
        return getChannelWithTag(eventKey, "");
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> getChannelWithTag(Object eventKey, String tag) {
        Preconditions.checkNotNull(eventKey);
        // clazz is only checked for null, so the returned channel's type is whatever T the caller
        // expects, unchecked.
        return getChannelOfType(eventKey, tag, (Class<T>) Object.class);
    }

    public <T> MutableLiveData<T> getChannelOfType(Object eventKey, String tag, Class<T> clazz) {
        Preconditions.checkNotNull(eventKey);
        Preconditions.checkNotNull(clazz);
        String key = !TextUtils.isEmpty(tag) ? eventKey + tag : (String) eventKey;
        // Any second lookup clears fresh, including the one inside post, so a channel that has
        // been posted to or fetched twice treats later observers as late subscribers.
        if (liveBuses.containsKey(key)) {
            liveBuses.get(key).fresh = false;
        } else {
            liveBuses.put(key, new LiveBusData<Object>(true));
        }
        @SuppressWarnings("unchecked")
                LiveBusData<T> result = (LiveBusData<T>) liveBuses.get(key);
        return result;
    }

    public static class LiveBusData<T> extends MutableLiveData<T> {
        /**
         * True only from creation until the channel is looked up again; it is read once per
         * observe call.
         */
        private boolean fresh;
        /**
         * Set by the first setValue and never reset.
         */
        private boolean hasValue;

        public LiveBusData(boolean fresh) {
            this.fresh = fresh;
        }

        @Override
        public void setValue(T value) {
            hasValue = true;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Fresh is read when observe is called, so each observer gets its own setting. On a
            // channel that is not fresh and already holds a value, the wrapper drops the first
            // onChanged, which is the replay LiveData sends on subscribe.
            super.observe(owner, new SkipFirstObserver<>(observer, fresh || !hasValue));
        }
    }

    private static class SkipFirstObserver<T> implements Observer<T> {
        private Observer<T> observer;
        /**
         * When false, the next onChanged is swallowed and the flag turns true; every later value
         * is forwarded.
         */
        private boolean ready;

        private SkipFirstObserver(Observer<T> observer, boolean ready) {
            this.observer = observer;
            this.ready = ready;
        }

        @Override
        public void onChanged(@Nullable T t) {
            if (ready) {
                if (null != observer) {
                    observer.onChanged(t);
                }
            } else {
                ready = true;
            }
        }
    }
}
