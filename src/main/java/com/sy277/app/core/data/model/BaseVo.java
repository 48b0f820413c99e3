package com.sy277.app.core.data.model;

/**
 * Envelope every answer of the server shares: {"state":"ok","msg":"...","data":...}. Subclasses
 * add the data field in the shape of their answer.
 */
public class BaseVo {
    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isStateOK() {
        // Case is ignored, and a null state is simply not ok, with no exception.
        return "ok".equalsIgnoreCase(state);
    }

    /** The server asks for the real-name (ID card) check first. */
    public boolean isStateIDCheck() {
        return "empty_idcard".equalsIgnoreCase(state);
    }
}
