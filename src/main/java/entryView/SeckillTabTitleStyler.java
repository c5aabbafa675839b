/*
 * Adjusts tab title layout on the seckill screen. For two specific titles, it sets a 30 dp top
 * margin, converted through the activity's dpToPx. It then invalidates the tab layout so the
 * change is drawn.
 */
package entryView;

import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;

class SeckillTabTitleStyler implements SlidingTabLayout.a_2 {
    final SeckillActivity activity;

    SeckillTabTitleStyler(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RelativeLayout.LayoutParams layoutParams, String title) {
        // Matching is exact, including the trailing newline, so a title without it keeps its
        // default margin.
        if (title.equals("\u660e\u65e5\u9884\u544a\n") || title.equals("\u6628\u65e5\u70ed\u9500\n")) {
            layoutParams.topMargin = activity.dpToPx(30.0F);
            activity.mTabLayout.invalidate();
        }
    }
}
