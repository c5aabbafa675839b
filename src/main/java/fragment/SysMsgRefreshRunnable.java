/*
 * Calls refreshLayout.d() on SysMsgFragment when its activity is not finishing and its handler
 * field is set.
 */
package fragment;

class SysMsgRefreshRunnable implements Runnable {
    final SysMsgFragment fragment;

    SysMsgRefreshRunnable(SysMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.getActivity().isFinishing() && this.fragment.handler != null) {
            this.fragment.refreshLayout.d();
        }
    }
}
