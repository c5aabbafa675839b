// Stand-in for the GY SDK check timer task: once a gyuid is known it sends the interval check and
// stops repeating.
package com.getui.gysdk.verify;

import android.text.TextUtils;

import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.verify.request.IntervalCheckRequest;

import java.util.TimerTask;

public class CheckTask extends TimerTask {
    public CheckTask(VerifyRequester requester) {
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(SdkConfig.getGyuid())) {
            SdkConfig.setLastCheckTime(System.currentTimeMillis());
            VerifyRequester.requestCheck(new IntervalCheckRequest());
            cancel();
        }
    }
}
