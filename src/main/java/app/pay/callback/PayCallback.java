/*
 * Base for payment requests. The ResultCallback notices do nothing by default. Subclasses must
 * handle a failed payment and three payment forms: an info object, an H5 URL object and a URL
 * object.
 */
package app.pay.callback;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.pay.PayH5UrlVo;
import com.sy277.app.core.data.model.pay.PayUrlVo;
import com.sy277.app.core.data.model.user.PayInfoVo;

public abstract class PayCallback implements ResultCallback {
    /**
     * 请求前调用方法
     */
    @Override
    public void onBefore() {
    }

    @Override
    public void onSuccess(BaseVo data) {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * 支付失败,失败原因
     */
    public abstract void onPayFailed(String msg);

    public abstract void onCNPay(PayInfoVo payBean);

    public abstract void onCNH5Pay(PayH5UrlVo payBean);

    public abstract void onURLPay(PayUrlVo payBean);

    /**
     * 请求完成后调用方法
     */
    @Override
    public void onAfter() {
    }
}
