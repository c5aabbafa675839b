/*
 * General UI hooks: size changes, flag toggles with their state, messages, a boolean state,
 * positions, and show, hide, reset, retry, refresh, clear and finish signals.
 */
package app.callback;

public interface UiCallback {
    void onReset();

    void onSizeChanged(int width, int height);

    void onFlagChanged(int flag, boolean checked);

    void onMessage(String message);

    void onStateChanged(boolean value);

    void onRefresh();

    void onPositionChanged(int position);

    void onShow();

    void onHide();

    void onRetry();

    void onClear();

    void onFinish();
}
