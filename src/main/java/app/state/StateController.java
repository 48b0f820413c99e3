/*
 * Wraps an existing content view in a LoadLayout so it can be switched between registered state
 * views. ViewBuilder collects a target and a retry listener. build reads the global StateManager
 * configuration at that moment, so the configuration must be applied before controllers are built.
 * The constructor puts the layout where the content sat, then registers and shows states from that
 * configuration.
 */
package app.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tqzhang.stateview.core.LoadLayout;

import java.util.List;

import r8.LoadingState;
import r8.SuccessState;

import ui.view.ViewSwapper;

public class StateController {
    private LoadLayout loadLayout;

    public static class ViewBuilder {
        private LoadingState.StateViewContext retryListener;
        private ViewBuilderTarget target;

        /**
         * Must be called before build, since the constructor reads every field of the target
         * without a null check.
         */
        public ViewBuilder setTarget(Object object) {
            this.target = ViewSwapper.detachView(object);
            return this;
        }

        public ViewBuilder setRetryListener(LoadingState.StateViewContext retryListener) {
            this.retryListener = retryListener;
            return this;
        }

        public StateController build() {
            return new StateController(target, retryListener, StateManager.getInstance().getBuilder());
        }
    }

    /**
     * Fails fast on a missing configuration. Each listed state view is registered on the layout,
     * and the configured page class, if any, is shown first. This runs only after the success
     * layout is set.
     */
    private void applyConfig(StateManager.StateConfig builder) {
        if (builder == null) {
            throw new IllegalArgumentException("The builder must be  set stateview");
        }
        List<LoadingState> list = builder.getStateViews();
        Class<? extends LoadingState> defaultPage = builder.getPageClass();
        if (list != null && list.size() > 0) {
            for (LoadingState LoadingState : list) {
                loadLayout.setStateView(LoadingState);
            }
        }
        if (defaultPage != null) {
            loadLayout.showStateView(defaultPage);
        }
    }

    public void showState(Class<? extends LoadingState> cls) {
        loadLayout.showStateView(cls);
    }

    public void showStateWithPayload(Class<? extends LoadingState> cls, Object obj) {
        loadLayout.showStateView(cls, obj);
    }

    /**
     * SuccessState wraps the original content, so this shows the wrapped view again.
     */
    public void showSuccess() {
        loadLayout.showStateView(SuccessState.class);
    }

    public StateController(ViewBuilderTarget target, LoadingState.StateViewContext retryListener, StateManager.StateConfig builder) {
        Context mContext = target.context;
        ViewGroup mParentView = target.parent;
        View oldContent = target.view;
        int index = target.index;
        // The original layout params and child index are reused so the LoadLayout takes the
        // content's place in the parent.
        ViewGroup.LayoutParams params = oldContent.getLayoutParams();
        loadLayout = new LoadLayout(mContext, retryListener);
        loadLayout.setSuccessLayout(new SuccessState(oldContent, mContext, retryListener));
        // With no parent, the layout is created but attached nowhere by this code.
        if (mParentView != null) {
            mParentView.addView(loadLayout, index, params);
        }
        applyConfig(builder);
    }

    public static class ViewBuilderTarget {
        public Context context;
        public int index;
        public ViewGroup parent;
        public View view;

        public ViewBuilderTarget(Context context, ViewGroup parent, View view, int index) {
            this.context = context;
            this.parent = parent;
            this.view = view;
            this.index = index;
        }
    }
}
