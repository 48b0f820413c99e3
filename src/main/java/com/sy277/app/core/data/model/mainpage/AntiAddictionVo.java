package com.sy277.app.core.data.model.mainpage;

/**
 * Marks the anti-addiction notice row at the end of a home page list; it carries no data.
 */
public class AntiAddictionVo {
}
