package com.sy277.app.core.data.model.h5pay;

/**
 * Event posted when a payment started from a web page has ended.
 */
public class H5PayMessage {
    private boolean paySuccess;
    private String msg;
    private int type;

    public H5PayMessage(boolean paySuccess, String msg, int type) {
        this.paySuccess = paySuccess;
        this.msg = msg;
        this.type = type;
    }

    /**
     * Only paySuccess is exposed; msg and type have no getter here.
     */
    public boolean isPaySuccess() {
        return paySuccess;
    }
}
