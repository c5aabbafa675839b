/*
 * Forwards debounced clicks from a bound About Us view to the activity's onClick. The base
 * listener drops rapid repeat clicks before doClick runs.
 */
package entryView;

import android.view.View;

class AboutUsClickAction extends butterknife.internal.DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsClickAction(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
