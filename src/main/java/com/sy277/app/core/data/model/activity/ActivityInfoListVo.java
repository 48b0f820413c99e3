package com.sy277.app.core.data.model.activity;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of gonggao_list: the activity and announcement notices, newest first.
 */
public class ActivityInfoListVo extends BaseVo {
    /**
     * null, not an empty list, when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String pic;
        private String fabutime;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        /** Publication time in seconds. */
        public String getFabutime() {
            // A string of seconds; multiply by 1000 for milliseconds.
            return fabutime;
        }
    }
}
