/*
 * Draws an item view by setting its translation to dX/dY. On API 21 and above, while the item is
 * active, it also raises the view's elevation above every other child and keeps the old elevation
 * in a view tag. a(View) restores that elevation, clears the tag and zeroes the translation, and
 * both b overloads do nothing.
 */
package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.recyclerview.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class i implements h_2 {

	static final h_2 a = new i();
	
	@Override
	public void a(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		if (Build.VERSION.SDK_INT >= 21) {
            // Only the active state raises the view; inactive frames just translate it.
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                // The tag also acts as a flag: once it is set, later frames skip this block, so
                // the saved value stays the elevation from before the lift and is never replaced
                // by the raised one.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // This is one above the highest other child: others at 2 and 4 give 5, so the
                    // item draws over them.
                    float newElevation = 1f + a(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
	}

	// Highest elevation among the other children of the RecyclerView
	private static float a(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        // Starting at 0 means that with no other children, or none raised, the result is 0 and the
        // new elevation is 1.
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

	@Override
	public void a(View view) {
		if (Build.VERSION.SDK_INT >= 21) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // Only a Float tag is restored; the instanceof test also rejects null.
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Clearing the tag lets the next active frame record a fresh original elevation.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }
        // Translation is reset on every API level, just as the draw method sets it on every level.
        view.setTranslationX(0);
        view.setTranslationY(0);
	}

	@Override
	public void b(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {

	}

	@Override
	public void b(View view) {

	}

}
