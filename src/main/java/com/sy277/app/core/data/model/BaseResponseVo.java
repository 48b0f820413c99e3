package com.sy277.app.core.data.model;

/**
 * The answer as the api service first reads it; repositories write it back to JSON and read it
 * again as the concrete VO.
 */
public class BaseResponseVo<T> extends BaseVo {
    /**
     * Gson cannot see T at run time, so it fills this with plain maps and lists; hence the re-read
     * as the concrete VO.
     */
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
