/*
 * Notices for one network request: its start, its end, its typed result, or a failure message.
 */
package app.pay.callback;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.inner.OnNetWorkListener;

public interface ResultCallback<T extends BaseVo> extends OnNetWorkListener<T> {
    /**
     * 请求前调用方法
     */
    void onBefore();

    void onSuccess(T data);

    void onFailure(String msg);

    /**
     * 请求完成后调用方法
     */
    void onAfter();
}
