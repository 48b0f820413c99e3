package status;

/**
 * Process-wide payment status flag, set by the start screen and the H5 pay bridge.
 */
public final class PayStatusHolder {
    public static final PayStatusHolder INSTANCE = new PayStatusHolder();
    /** The same holder, under the name some callers read it by. */
    public static final PayStatusHolder instance = INSTANCE;

    /**
     * Volatile, so a status set on one thread is seen on any other.
     */
    private volatile int status;

    private PayStatusHolder() {
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
