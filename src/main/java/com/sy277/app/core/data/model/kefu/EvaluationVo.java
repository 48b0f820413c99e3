package com.sy277.app.core.data.model.kefu;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer to a rating of a service person: the rating recorded (1 satisfied, -1 not).
 */
public class EvaluationVo extends BaseVo {
    private DataBean data;

    /**
     * Returns 0 when data is missing, which is neither rating value.
     */
    public int getType() {
        return data == null ? 0 : data.type;
    }

    public static class DataBean {
        private int type;
    }
}
