package fragment;

/**
 * Starts the pull-to-refresh of the activity web tab, unless the activity is finishing.
 */
class ActRefreshRunnable implements Runnable {
    final ActFragment fragment;

    ActRefreshRunnable(ActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.getActivity().isFinishing() && fragment.refreshLayout != null) {
            fragment.refreshLayout.d();
        }
    }
}
