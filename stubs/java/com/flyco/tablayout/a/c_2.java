// Stands in for the app's customised FlycoTabLayout OnTabSelectListener (obfuscated name the code uses): the selection callback also gets the previous tab.
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.OnTabSelectListener;

public interface c_2 extends OnTabSelectListener {

    /** onTabSelect with the tab selected before. */
    void b(int position, int lastPosition);

    /** onTabReselect */
    void e(int position);

    @Override
    default void onTabSelect(int position) {
        b(position, position);
    }

    @Override
    default void onTabReselect(int position) {
        e(position);
    }

    /** Calls the callback the listener has: b(position, last) for this type, onTabSelect(position) otherwise. */
    static void select(OnTabSelectListener listener, int position, int lastPosition) {
        if (listener instanceof c_2) {
            ((c_2) listener).b(position, lastPosition);
        } else if (listener != null) {
            listener.onTabSelect(position);
        }
    }
}
