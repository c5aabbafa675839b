/*
 * VideoFragment_ViewBinding attaches this click listener to a view. The butterknife debouncing
 * base filters rapid repeat clicks and forwards each accepted one to VideoFragment.onClick.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoBindingClick2 extends DebouncingOnClickListener {
    final VideoFragment target;
    final VideoFragment_ViewBinding binding;

    VideoBindingClick2(VideoFragment_ViewBinding binding, VideoFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
