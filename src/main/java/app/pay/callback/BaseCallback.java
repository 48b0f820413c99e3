/*
 * Lets ResultCallback users implement only onSuccess, since start, end and failure notices do
 * nothing by default.
 */
package app.pay.callback;

import com.sy277.app.core.data.model.BaseVo;

public abstract class BaseCallback<T extends BaseVo> implements ResultCallback<T> {
    @Override
    public void onBefore() {
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFailure(String msg) {

    }
}
