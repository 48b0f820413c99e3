/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.sy277.app.core.data.model;

public final class BottomVo {
}
