// Stand-in for the Getui core (gtc) library used by the GY SDK: there is no core service here.
package com.getui.gtc;

import android.content.Context;

public class GtcManager {
    public static void init(Context context) {
    }
}
