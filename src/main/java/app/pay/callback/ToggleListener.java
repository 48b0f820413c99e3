/*
 * Receives a new checked state when something is toggled.
 */
package app.pay.callback;

public interface ToggleListener {
    void onToggle(boolean isChecked);
}
