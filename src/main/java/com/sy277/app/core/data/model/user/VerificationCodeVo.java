package com.sy277.app.core.data.model.user;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of get_code: data is the code the server sent.
 */
public class VerificationCodeVo extends BaseVo {
    /**
     * data is a plain string here, not a DataBean as in the other answers.
     */
    private String data;

    public String getData() {
        return data;
    }
}
