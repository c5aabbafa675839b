/*
 * Runnable posted by KeyboardUtils.showKeyboardDelayed that opens the soft keyboard for its view.
 */
package common;

import android.view.View;

final class ShowKeyboardTask implements Runnable {
    final View view;

    ShowKeyboardTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(view);
    }
}
