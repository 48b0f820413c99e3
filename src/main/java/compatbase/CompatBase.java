package compatbase;

/**
 * The base that app.compat.CompatShim extends. No caller uses a member of either, so it holds none.
 */
public class CompatBase {
}
