/*
 * Returns the reference unchanged, throwing a message-less NullPointerException when it is null.
 */
package com.lorvinix.util;

/**
 * Argument checks.
 */
public class TUtil {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
