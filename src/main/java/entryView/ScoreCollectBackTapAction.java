/*
 * Passes debounced clicks from a further bound score collection view to onBackClick. Repeat clicks
 * in quick succession are dropped by the base listener.
 */
package entryView;

import android.view.View;

class ScoreCollectBackTapAction extends butterknife.internal.DebouncingOnClickListener {
    final ScoreCollectActivity_ViewBinding binding;
    final ScoreCollectActivity activity;

    ScoreCollectBackTapAction(ScoreCollectActivity_ViewBinding binding, ScoreCollectActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick(view);
    }
}
