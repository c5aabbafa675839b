/*
 * Follows a file download for SplashActivity through the download library's callbacks. Every
 * callback except completed only writes a log line. Completed uses SplashActivity's static
 * externalStoragePath and deleteFile, plus its unzip method, to turn the archive into an image
 * folder. A failed or paused download only logs, so any earlier folder stays as it was.
 */
package entryView;

import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

class SplashDownloadListener extends FileDownloadListener {
    final SplashActivity activity;

    SplashDownloadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("MainActivity", "下载---+pending");

    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        Log.i("MainActivity", "下载---+connected");

    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        //soFarBytes:已下载了多少字节的大小
        //totalBytes:文件总大小
        Log.i("MainActivity", "下载---+progress");
        //下载过程中回调的接口
        Log.i("MainActivity", "下载进度---" + soFarBytes);


    }

    @Override
    protected void blockComplete(BaseDownloadTask task) {
        Log.i("MainActivity", "下载---+blockComplete");
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
        Log.i("MainActivity", "下载---+retry");

    }

    //通过这个回调将压缩包里的图片存储在手机上
    @Override
    protected void completed(BaseDownloadTask task) {

        Log.i("MainActivity", "下载---+completed");
        Log.i("MainActivity", "下载成功---");
        // The archive is taken from jpimg.zip in the same files folder and unpacked into a
        // temporary folder; only when that succeeds is the old cachezip folder removed and
        // replaced, so images from an earlier archive do not mix with new ones.
        File files2 = FileUtils.createFile(SplashActivity.externalStoragePath + "/Android/data/com.xg.bjkjby/files/", "jpimg.zip");
        File cacheDir = new File(SplashActivity.externalStoragePath + "/Android/data/com.xg.bjkjby/files/cachezip");
        // The temporary folder is the cache path plus "_tmp", for example .../files/cachezip_tmp.
        File tmpDir = new File(cacheDir.getPath() + "_tmp");
        // Any temporary folder left from an earlier run is removed first, so the new archive does
        // not merge into old files.
        if (tmpDir.exists()) {
            SplashActivity.deleteFile(tmpDir);
        }
        try {
            activity.unzip(files2, tmpDir.getPath());
            // The old folder is deleted only after unzip returned without an exception.
            if (cacheDir.exists()) {
                SplashActivity.deleteFile(cacheDir);
            }
            // If the rename fails, the new images remain in the temporary folder and only an error
            // is logged.
            if (!tmpDir.renameTo(cacheDir)) {
                Log.e("MainActivity", "cachezip rename failed");
            }
        } catch (ZipException e1) {
            e1.printStackTrace();
            if (tmpDir.exists()) {
                SplashActivity.deleteFile(tmpDir);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            if (tmpDir.exists()) {
                SplashActivity.deleteFile(tmpDir);
            }
        }


    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("MainActivity", "下载---+paused");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Log.i("MainActivity", "下载---+error");
        Log.i("MainActivity", "下载失败---" + e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        Log.i("MainActivity", "下载---+error");

    }
}
