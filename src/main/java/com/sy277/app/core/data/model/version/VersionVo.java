package com.sy277.app.core.data.model.version;

import com.sy277.app.core.data.model.BaseVo;

/**
 * The latest version of the app: its code and name, whether the update is forced, what it
 * brings, and where its package is.
 */
public class VersionVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compare version_code, not version_name, with the installed code: as text, 1.10 sorts
         * before 1.9.
         */
        private int version_code;
        private String version_name;
        /**
         * An int, so a value never set reads as 0.
         */
        private int is_force;
        private String content;
        private String url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public int getIs_force() {
            return is_force;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
