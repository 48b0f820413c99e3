// Stand-in for StateView's success state (com.tqzhang.stateview, not served), under the short name the
// sources import: the page that is the layout's own content.
package r8;

import android.content.Context;
import android.view.View;

public class SuccessState extends LoadingState {
    private final View content;

    public SuccessState(View content, Context context, StateViewContext retryListener) {
        this.content = content;
    }

    @Override
    public View onCreateView(Context context, StateViewContext retryListener) {
        return content;
    }
}
