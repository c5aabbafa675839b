/*
 * Routes debounced clicks from another bound score collection view to the same onBackClick
 * handler. The base listener filters out quick repeated taps.
 */
package entryView;

import android.view.View;

class ScoreCollectBackPressAction extends butterknife.internal.DebouncingOnClickListener {
    final ScoreCollectActivity_ViewBinding binding;
    final ScoreCollectActivity activity;

    ScoreCollectBackPressAction(ScoreCollectActivity_ViewBinding binding, ScoreCollectActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick(view);
    }
}
