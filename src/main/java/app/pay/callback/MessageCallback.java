/*
 * Delivers a single text message to whoever implements it.
 */
package app.pay.callback;

public interface MessageCallback {
    void onMessage(String message);
}
