/*
 * Reports changes to an enabled flag, a count and a checked flag.
 */
package app.callback;

public interface ToggleCallback {
    void onEnabledChanged(boolean enabled);

    void onCountChanged(int count);

    void onCheckedChanged(boolean checked);
}
