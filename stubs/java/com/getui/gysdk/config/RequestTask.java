// Stand-in for the GY SDK config request: there is no GY config service here, so the defaults of
// SdkConfig stay in force.
package com.getui.gysdk.config;

import com.getui.gysdk.util.Logger;

public class RequestTask {
    public void request() {
        Logger.log("no GY config service, keeping default config");
    }
}
