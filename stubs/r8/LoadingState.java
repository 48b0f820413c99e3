// Stand-in for StateView's state base class (com.tqzhang.stateview, not served), under the short name
// the sources import: one page of a LoadLayout (loading, empty, error, success ...). Each LoadLayout
// asks it for its own view, so one registered state serves any number of layouts.
package r8;

import android.content.Context;
import android.view.View;

public abstract class LoadingState {

    /** Told when a state's page asks to load again (e.g. a retry button on an error page). */
    public interface StateViewContext {
        void onRetry(View view);
    }

    /** Makes this state's page for one LoadLayout. */
    public abstract View onCreateView(Context context, StateViewContext retryListener);

    /** Shows the payload given with the state on the page made by onCreateView. */
    public void onPayload(View view, Object payload) {
    }
}
