package entryView;

import android.view.View;

/**
 * Sends debounced clicks from a bound seckill view to the activity's onBackClick. The base
 * listener drops rapid repeat clicks.
 */
class SeckillBackClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SeckillActivity_ViewBinding binding;
    final SeckillActivity activity;

    SeckillBackClickAction(SeckillActivity_ViewBinding binding, SeckillActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick(view);
    }
}
