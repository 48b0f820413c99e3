package com.sy277.app.base;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bd91wan.lysy.R;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.event.LiveBus;
import com.sy277.app.core.ui.eventbus.EventCenter;
import com.sy277.app.core.view.login.LoginActivity;
import com.sy277.app.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportActivity;

import app.qrcode.ShareDialogHelper;

/**
 * Base of the app's activities: sets the layout, makes the view model named by the type argument,
 * then runs the set-up hooks the subclasses override, and gives them the screen's events from
 * LiveBus; it is subscribed to EventBus while it exists, and gets the posted EventCenter events in
 * onEvent.
 */
public class BaseActivity<VM extends AbsViewModel> extends SupportActivity {
    protected VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the set-up hooks run, so events posted during set-up already reach
        // onEvent.
        EventBus.getDefault().register(this);
        // Made before the layout and hooks, so they can use mViewModel. It stays null when the
        // class names no ViewModel type.
        mViewModel = createViewModel(this, getApplication(), getClass(), BaseActivity.class);
        int layoutId = getLayoutId();
        // 0, the default of getLayoutResId, sets no content view and leaves that to the subclass.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // The hooks run in a fixed order: views, data, page, then the observers. All of them are
        // empty here.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initPage(savedInstanceState);
        observeViewModel();
        observeEvents();
        dataObserver();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** An EventCenter posted on EventBus (e.g. a WeChat pay result); the screens that wait for one override this. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter event) {
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public Object getPresenter() {
        return null;
    }

    public Object getStateEventKey() {
        return null;
    }

    public void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initPage(Bundle savedInstanceState) {
    }

    protected void observeViewModel() {
    }

    protected void observeEvents() {
    }

    protected void dataObserver() {
    }

    /** The channel of eventKey on LiveBus, for the screen to observe. */
    protected <T> MutableLiveData<T> observeEvent(Object eventKey, Class<T> clazz) {
        return LiveBus.getInstance().getChannelOfType(eventKey, "", clazz);
    }

    protected <T> MutableLiveData<T> getEventObservable(Object eventKey, Class<T> clazz) {
        return observeEvent(eventKey, clazz);
    }

    protected <T> MutableLiveData<T> registerObserver(Object eventKey, Class<T> clazz) {
        return observeEvent(eventKey, clazz);
    }

    public String getS(int resId) {
        return getResources().getString(resId);
    }

    public String getStringRes(int resId) {
        return getS(resId);
    }

    /** An activity shows its layout as it is; there is no loading state to leave. */
    public void showSuccess() {
    }

    public void setTitleText(String title) {
        // A layout without a tv_title TextView gets the window title instead.
        View view = findViewById(R.id.tv_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        } else {
            setTitle(title);
        }
    }

    /** White status bar with dark icons, as the screens' white title bars expect. */
    protected void initStatusBar() {
        Window window = getWindow();
        window.setStatusBarColor(Color.WHITE);
        // Sets only the light-status-bar flag, replacing any system UI flags set before.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Status bar, and the layout's back button (iv_back) closing the screen. */
    protected void setupActivity() {
        initStatusBar();
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    protected void initBase() {
        setupActivity();
    }

    protected void initContent() {
        setupActivity();
    }

    /** Whether a user is logged in; if not, the login screen opens, as BaseFragment.checkLogin does. */
    public boolean checkUserLogin() {
        if (UserInfoModel.getInstance().isLogined()) return true;
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    /**
     * The view model whose class is the first ViewModel type argument found on the way from clazz
     * up to stopAt, made with its (Application) constructor or its no-argument one; null when the
     * screen names none.
     */
    @SuppressWarnings("unchecked")
    static <VM> VM createViewModel(ViewModelStoreOwner owner, Application application, Class<?> clazz, Class<?> stopAt) {
        // Walks up the superclasses, and stopAt itself is never inspected. For example, with Foo
        // extends BaseActivity<FooViewModel>, the first step finds FooViewModel; a subclass of Foo
        // finds it one step up.
        while (clazz != null && clazz != stopAt) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Only a concrete class counts. A type variable such as VM is skipped, so a
                    // generic base in between leaves the search to the class below it.
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        // The provider keeps the model in the owner's store, so the same instance
                        // comes back after a configuration change. The factory runs only when none
                        // is stored.
                        return (VM) new ViewModelProvider(owner, factory(application)).get((Class<? extends ViewModel>) arg);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    private static ViewModelProvider.Factory factory(Application application) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                try {
                    try {
                        // The Application constructor is tried first, and the no-argument one only
                        // if that is absent. Both must be public, because getConstructor sees only
                        // public ones.
                        return modelClass.getConstructor(Application.class)
                                .newInstance(application);
                    } catch (NoSuchMethodException e) {
                        return modelClass.getConstructor().newInstance();
                    }
                } catch (Exception e) {
                    // Any failure, including a constructor that throws, surfaces from onCreate as
                    // this exception.
                    throw new IllegalStateException("cannot make " + modelClass, e);
                }
            }
        };
    }

    /** The share helper of the share started from this activity, kept while its result may come back. */
    private ShareDialogHelper shareHelper;

    public void setShareHelper(ShareDialogHelper shareHelper) {
        this.shareHelper = shareHelper;
    }
}
