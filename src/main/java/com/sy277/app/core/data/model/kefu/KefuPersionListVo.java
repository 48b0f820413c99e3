package com.sy277.app.core.data.model.kefu;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The service persons the user has talked with, each to be rated.
 */
public class KefuPersionListVo extends BaseVo {
    /**
     * Null when the answer omits data, which differs from an empty list; check both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String kid;
        private String name;

        public String getKid() {
            return kid;
        }

        public String getName() {
            return name;
        }
    }
}
