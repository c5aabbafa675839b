/*
 * Measures the cache directory size on a background thread. It sends the result to the activity's
 * msgHandler as message 5, with the size in arg1, so the UI can show it.
 */
package entryView;

import android.os.Message;

import common.FileSizeUtils;

class SettingCacheSizeThread extends Thread {
    final SettingActivity activity;

    SettingCacheSizeThread(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();

        long cacheSize = FileSizeUtils.folderSize(activity.getCacheDir());
        Message message = new Message();
        message.what = 5;
        message.arg1 = (int) cacheSize;
        activity.msgHandler.sendMessage(message);
    }
}
