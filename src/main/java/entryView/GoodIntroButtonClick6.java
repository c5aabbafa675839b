/*
 * Butter Knife click listener for a view bound by GoodIntroduceActivity_ViewBinding; it holds the
 * binding and the activity and forwards each click that DebouncingOnClickListener lets through to
 * the activity's onClick(View).
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodIntroButtonClick6 extends DebouncingOnClickListener {
    final GoodIntroduceActivity_ViewBinding binding;
    final GoodIntroduceActivity activity;

    GoodIntroButtonClick6(GoodIntroduceActivity_ViewBinding goodIntroduceActivity_ViewBinding, GoodIntroduceActivity goodIntroduceActivity) {
        this.binding = goodIntroduceActivity_ViewBinding;
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
