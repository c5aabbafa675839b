/*
 * Same as HomeSlideLogTask without the log: it only marks the application active.
 */
package fragment;

import manage.NineApplication;

class HomeSlideTask implements Runnable {
    final HomeFragment fragment;

    HomeSlideTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NineApplication.getInstance().setActive(true);
    }

}
