/*
 * Single shared holder of the state view configuration that StateController reads when a
 * controller is built. A StateConfig is filled through its chained setters and installed with
 * apply; replacing it affects only controllers built afterwards.
 */
package app.state;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import r8.LoadingState;

public class StateManager {
    private static volatile StateManager instance;
    private StateConfig builder = new StateConfig();

    public static class StateConfig {
        /**
         * getStateViews hands out this live list, so views added later show up in the next
         * controller built from this config.
         */
        private List<LoadingState> stateViews = new ArrayList<>();
        private Class<? extends LoadingState> pageClass;

        public void apply() {
            StateManager.getInstance().setBuilder(this);
        }

        public StateConfig addStateView(@NonNull LoadingState LoadingState) {
            stateViews.add(LoadingState);
            return this;
        }

        public StateConfig setPageClass(@NonNull Class<? extends LoadingState> pageClass) {
            this.pageClass = pageClass;
            return this;
        }

        List<LoadingState> getStateViews() {
            return stateViews;
        }

        Class<? extends LoadingState> getPageClass() {
            return pageClass;
        }
    }

    public StateConfig getBuilder() {
        return builder;
    }

    public void setBuilder(@NonNull StateConfig builder) {
        this.builder = builder;
    }

    private StateManager() {
    }

    /**
     * Double-checked locking on the volatile field creates the single instance lazily; the second
     * null check stops two threads from both creating one.
     */
    public static StateManager getInstance() {
        if (instance == null) {
            synchronized (StateManager.class) {
                if (instance == null) {
                    instance = new StateManager();
                }
            }
        }
        return instance;
    }
}
