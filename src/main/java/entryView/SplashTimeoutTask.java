/*
 * Runs as a TimerTask for SplashActivity and sends the user to the main screen when it fires.
 */
package entryView;

import common.CommonUtils;

import java.util.TimerTask;

class SplashTimeoutTask extends TimerTask {
    final SplashActivity activity;

    SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both branches call goToMain; adInfo only changes which log line is written.
        if (activity.adInfo == null) {
            CommonUtils.log('i', "XG--->SplashActivity,timeOut mAdInfo is null");
            CommonUtils.log('i', "hostxinxi=splash--timeOutadInfo == null");
            activity.goToMain();
        } else {
            CommonUtils.log('i', "hostxinxi=splash--timeOutadInfo == sssnull");
            activity.goToMain();
        }
    }
}
