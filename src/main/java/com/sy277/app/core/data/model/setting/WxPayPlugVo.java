package com.sy277.app.core.data.model.setting;

import com.sy277.app.core.data.model.BaseVo;

/**
 * The WeChat pay plug-in to download: its name and the address of its package.
 */
public class WxPayPlugVo extends BaseVo {
    /**
     * Null when the answer carries no data; check it before reading the plug-in name or url.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wx_plug_name;
        private String wx_plug_url;

        public String getWx_plug_name() {
            return wx_plug_name;
        }

        public String getWx_plug_url() {
            return wx_plug_url;
        }
    }
}
