package com.lorvinix.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.sy277.app.core.data.BaseRepository;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * View model that owns one repository, made from the type argument its subclass names
 * (class XViewModel extends AbsViewModel&lt;XRepository&gt;), with the repository's no-argument
 * constructor. The repository's running calls are cancelled when the view model is cleared.
 */
public class AbsViewModel<T> extends AndroidViewModel {
    protected T mRepository;

    public AbsViewModel(Application application) {
        super(application);
        // Runs inside the constructor, before subclass fields are set.
        mRepository = createRepository();
    }

    @SuppressWarnings("unchecked")
    private T createRepository() {
        Class<?> clazz = getClass();
        // Walking up the chain lets a subclass of a subclass (class Y extends XViewModel) find the
        // type argument X gave.
        while (clazz != null && clazz != AbsViewModel.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // A type variable in place of a class (class Z<R> extends AbsViewModel<R>) is
                // passed over. With nothing found, the result is null.
                if (args.length > 0 && args[0] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[0]).getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot make the repository " + args[0], e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only a BaseRepository has calls to cancel. Other repositories and null are left alone.
        if (mRepository instanceof BaseRepository) {
            ((BaseRepository) mRepository).unDisposable();
        }
    }
}
