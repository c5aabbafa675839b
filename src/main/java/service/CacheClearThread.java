/*
 * Worker thread that empties the service's cache directory, broadcasts a finish action, then
 * clears the service's cacheCalculating flag.
 */
package service;

import android.content.Intent;

import common.FileSizeUtils;

class CacheClearThread extends Thread {
    final XgService service;

    CacheClearThread(XgService xgService) {
        service = xgService;
    }

    @Override
    public void run() {

        FileSizeUtils.deleteRecursive(service.getBaseContext().getCacheDir(), true);

        Intent intent = new Intent();
        intent.setAction("com.xg.nine.xgservice.clear.cache.finish");
        service.sendBroadcast(intent);

        // Cleared last, only after the deletion and the broadcast are done.
        service.cacheCalculating = false;
    }
}
