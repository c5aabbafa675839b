package entryView;

import android.view.View;

/**
 * Forwards debounced clicks on a bound seckill view to SeckillActivity.onClick. Repeat clicks
 * close together are dropped by the base listener.
 */
class SeckillClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SeckillActivity_ViewBinding binding;
    final SeckillActivity activity;

    SeckillClickAction(SeckillActivity_ViewBinding binding, SeckillActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
