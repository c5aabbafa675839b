/*
 * Runnable that marks the application active through NineApplication and writes an info log line;
 * it reads no fragment state.
 */
package fragment;

import common.CommonUtils;
import manage.NineApplication;

class HomeSlideLogTask implements Runnable {
    final HomeFragment fragment;

    HomeSlideLogTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NineApplication.getInstance().setActive(true);
        CommonUtils.log('i', "滑动了");
    }
}
