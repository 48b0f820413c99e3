/*
 * Reports updates or changes of a typed set of float values.
 */
package app.pay.callback;

public interface AmountListener {
    void onValueUpdated(String type, float... values);
    void onValueChanged(String type, float... values);
}
