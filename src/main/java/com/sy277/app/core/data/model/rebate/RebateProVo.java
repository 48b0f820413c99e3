package com.sy277.app.core.data.model.rebate;

/**
 * One common rebate problem of the help dialog (assets rebate_common_problems.json).
 */
public class RebateProVo {
    /**
     * Null when an entry in the file has no pro_title key.
     */
    private String pro_title;

    public String getPro_title() {
        return pro_title;
    }
}
