/*
 * Opens the soft keyboard for a view, either at once or after a delay by posting a
 * ShowKeyboardTask to the view's queue.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 显示软键盘
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboardDelayed(View view, long delayMillis) {
        // A null view is ignored here, though showKeyboard itself needs a non-null view.
        if (view == null) return;
        view.postDelayed(new ShowKeyboardTask(view), delayMillis);
    }
}
