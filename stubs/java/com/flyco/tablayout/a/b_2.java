// Stands in for the app's FlycoTabLayout TabEntity (obfuscated name the code uses): a tab's title with selected and unselected icons.
package com.flyco.tablayout.a;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class b_2 {

    public final String title;
    public final Drawable selectedIcon;
    public final Drawable unselectedIcon;

    public b_2(String title, Bitmap selectedIcon, Bitmap unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon == null ? null : new BitmapDrawable(null, selectedIcon);
        this.unselectedIcon = unselectedIcon == null ? null : new BitmapDrawable(null, unselectedIcon);
    }
}
