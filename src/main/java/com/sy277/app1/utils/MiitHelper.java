/*
 * An empty class with no fields or methods of its own.
 */
package com.sy277.app1.utils;

public class MiitHelper {
}
