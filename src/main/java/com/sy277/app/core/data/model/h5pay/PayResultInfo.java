package com.sy277.app.core.data.model.h5pay;

/**
 * Payment result handed back to the web page as JSON: status 1 paid, 2 failed, 3 cancelled.
 */
public class PayResultInfo {
    /**
     * No getters; the field names become the JSON keys the page reads.
     */
    private int status;
    private String msg;
    private int type;

    public PayResultInfo(int status, String msg, int type) {
        this.status = status;
        this.msg = msg;
        this.type = type;
    }
}
