package com.sy277.app.core.data.model.kefu;

import com.sy277.app.core.data.model.BaseVo;

/**
 * The user's feedback summary: how many feedbacks were sent.
 */
public class FeedBackTypeListVo extends BaseVo {
    private DataBean data;

    /**
     * May be null if the answer omits data; check it before reading count.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
