/*
 * Declares an empty final class with no fields or methods.
 */
package com.sy277.app.core.view.vip;

public final class PlusDataVo {
}
