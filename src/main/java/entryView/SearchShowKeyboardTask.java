/*
 * Asks the input method manager to show the soft keyboard for the search input. The task is built
 * as a Runnable so it can be posted to run later.
 */
package entryView;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SearchShowKeyboardTask implements Runnable {
    final SearchActivity activity;

    SearchShowKeyboardTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The input may not be bound yet when the task runs. In that case it does nothing.
        if (null == activity.editInput)
            return;
        InputMethodManager service = (InputMethodManager) activity.editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != service && null != activity.editInput)
            service.showSoftInput(activity.editInput, 0);
    }
}
