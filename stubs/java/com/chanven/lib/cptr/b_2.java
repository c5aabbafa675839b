// Stands in for CommonPullToRefresh's PtrDefaultHandler under the obfuscated name the code calls (b_2.a).
package com.chanven.lib.cptr;

import android.view.View;

public abstract class b_2 extends PtrDefaultHandler {

    public static boolean a(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
