/*
 * Callback that delivers one String result to its caller.
 */
package unnamed;

public interface StringValueCallback {
    void onValue(String value);
}
