// Stands in for FlycoBanner's ZoomInEnter select effect (obfuscated name the code uses): enlarges the selected indicator dot.
package com.flyco.banner.a.a;

import android.view.View;

public class a_2 {

    public void a(View view) {
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
    }
}
