/*
 * Generic wrappers over findViewById that let the caller's variable type fix T; a wrong type fails
 * with ClassCastException at the assignment.
 */
package javaBean;

import android.app.Activity;
import android.view.View;

/**
 * 查找控件，省去强制转换
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
