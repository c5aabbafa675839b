/*
 * Calls refreshLayout.d() on RefreshBaseFragment's layout when the activity is not finishing and
 * the layout exists, then writes a log line in either case.
 */
package fragment;

import common.CommonUtils;

class RefreshBaseRunnable implements Runnable {
    final RefreshBaseFragment fragment;

    RefreshBaseRunnable(RefreshBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.activity.isFinishing() && this.fragment.refreshLayout != null) {
            this.fragment.refreshLayout.d();
        }
        CommonUtils.log('i',"setMenuidSelects--当前位置3");
    }
}
