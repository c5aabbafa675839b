// Stands in for CommonPullToRefresh's PtrUIHandler: told how far the header is pulled and whether a refresh runs.
package com.chanven.lib.cptr;

public interface PtrUIHandler {

    void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold, boolean refreshing);
}
