/*
 * Empty subclass making compatbase.CompatBase available as app.compat.CompatShim.
 */
package app.compat;

public class CompatShim extends compatbase.CompatBase {
}
