/*
 * Non-instantiable static helper that returns its argument unchanged, or throws
 * NullPointerException when the argument is null.
 */
package com.jcodecraeer.xrecyclerview.util;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }


    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

}
