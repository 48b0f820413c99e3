package com.sy277.app.core.tool;

/**
 * Text checks of the tool classes.
 */
public class StringUtil {

    /** True for null and for "". */
    public static boolean isEmpty(String s) {
        // Whitespace-only text such as " " is not empty.
        return s == null || s.length() == 0;
    }
}
