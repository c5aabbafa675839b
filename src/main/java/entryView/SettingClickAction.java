package entryView;

import android.view.View;

/**
 * Forwards debounced clicks from a bound settings view to SettingActivity.onClick. The base
 * listener drops rapid repeat clicks.
 */
class SettingClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingClickAction(SettingActivity_ViewBinding binding, SettingActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
