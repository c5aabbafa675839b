/*
 * Turns download results posted to the service's handler into notifications, listener broadcasts
 * and bookkeeping. msg.what selects the outcome and msg.obj carries the XgService.DownloadTask.
 * Each download case interrupts and drops the task's worker, decrements service.pendingCount,
 * stops the task intent and calls onHandlerTick. Listeners learn the outcome from a broadcast on
 * "android.intent.action.xgnine.dl.service" whose KEY_COMMAND_ID is 3 for success, 4 for failure
 * or the task's own commandId for cancels. Case 5 handles a version-check result rather than a
 * download.
 */
package service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.xg.bjkjby.R;

import common.CommonUtils;

import java.io.File;

import manage.ActivityRegistry;

class DownloadHandler extends Handler {
    final XgService service;

    DownloadHandler(XgService xgService) {
        service = xgService;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // download finished
                XgService.DownloadTask task = (XgService.DownloadTask) msg.obj;
                File f = task.file;
                // Swaps ".tmp" for ".apk", so ".../game.tmp" becomes ".../game.apk";
                // String.replace changes every ".tmp" in the path, not only the extension.
                File f1 = new File(f.getAbsolutePath().replace(".tmp", ".apk"));
                f.renameTo(f1);
                task.file = f1;
                Uri uri = Uri.fromFile(task.file);
                Intent installIntent = new Intent(Intent.ACTION_VIEW); // 安装
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive"); // 格式
                // task.progress serves as both the PendingIntent request code and the notification
                // id, so the later notify and cancel calls address this task's notification.
                task.pendingIntent = PendingIntent.getActivity(service, task.progress, installIntent, 0);

                // API 17 and above use build(). Older levels fall back to getNotification() and
                // the launcher icon, and that icon is then replaced with notification_icon below.
                if (Build.VERSION.SDK_INT > 16) {
                    task.notification = new Notification.Builder(service).setContentTitle(task.path).setContentText("下载完成,点击安装。")
                            .setContentIntent(task.pendingIntent).setSmallIcon(R.drawable.notification_icon).setWhen(System.currentTimeMillis()).build();
                } else {
                    task.notification = new Notification.Builder(service).setContentTitle(task.path).setContentText("下载完成,点击安装。")
                            .setContentIntent(task.pendingIntent).setSmallIcon(R.drawable.ic_launcher).setWhen(System.currentTimeMillis()).getNotification();
                }
                task.notification.contentView.setTextViewText(R.id.notificationTitle, task.path + "下载完成,点击安装。");
                task.notification.icon = R.drawable.notification_icon;
                // Plain assignment discards any flags the builder set; FLAG_AUTO_CANCEL is then
                // added so that tapping the install notification removes it.
                task.notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                task.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                service.notificationManager.notify(task.progress, task.notification);

                task.worker.interrupt();
                task.worker = null;
                --service.pendingCount;

                service.stopService(task.intent);

                Intent intent111 = new Intent();
                intent111.putExtra("APP_ID", task.appId);
                intent111.putExtra("KEY_COMMAND_ID", (short) 3);
                intent111.setAction("android.intent.action.xgnine.dl.service");
                service.sendBroadcast(intent111);

                // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK. The
                // flag is added after the PendingIntent was created, so the notification's copy
                // does not carry it.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(installIntent);
                // On success while a newer app version is flagged, the registry's activity class
                // is set to null.
                if (service.hasNewVersion) {
                    ActivityRegistry.getInstance().setActivityClass((Class) null);
                }
                service.onHandlerTick();
                break;

            case 1: // download failed
                task = (XgService.DownloadTask) msg.obj;
                // Failure deletes the partial file if present and drops the task's file and
                // install PendingIntent references.
                if (task.file.exists()) {
                    task.file.delete();
                }
                task.file = null;
                task.pendingIntent = null;

                // Reuses the notification the task already holds, so that notification must exist
                // before a failure is posted; only its title text and flags change.
                task.notification.contentView.setTextViewText(R.id.notificationTitle, task.path + "下载失败！");
                task.notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                task.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                service.notificationManager.notify(task.progress, task.notification);

                service.stopService(task.intent);
                task.worker.interrupt();
                task.worker = null;
                --service.pendingCount;
                Intent intent222 = new Intent();
                intent222.putExtra("APP_ID", task.appId);
                intent222.putExtra("KEY_COMMAND_ID", (short) 4); // 4下载失败
                intent222.setAction("android.intent.action.xgnine.dl.service");
                service.sendBroadcast(intent222);

                Toast.makeText(service.getBaseContext(), "下载失败！请检查网络！", Toast.LENGTH_SHORT).show();
                service.onHandlerTick();
                break;

            // Cancel path: the partial file is deleted, the notification is removed, and listeners
            // receive the task's commandId.
            case -1: // cancelled, partial file removed
                task = (XgService.DownloadTask) msg.obj;
                if (task.file.exists()) {
                    task.file.delete();
                }
                task.file = null;
                service.notificationManager.cancel(task.progress);
                task.worker.interrupt();
                task.worker = null;
                --service.pendingCount;
                service.stopService(task.intent);
                intent111 = new Intent();
                intent111.putExtra("APP_ID", task.appId);
                intent111.putExtra("KEY_COMMAND_ID", task.commandId);
                intent111.setAction("android.intent.action.xgnine.dl.service");
                service.sendBroadcast(intent111);
                service.onHandlerTick();
                break;

            // Unlike case -1, the file on disk is left in place; only the task's reference to it
            // is cleared.
            case 2: // cancelled, file kept
                task = (XgService.DownloadTask) msg.obj;
                task.file = null;
                service.notificationManager.cancel(task.progress);
                task.worker.interrupt();
                task.worker = null;
                --service.pendingCount;
                service.stopService(task.intent);
                intent111 = new Intent();
                intent111.putExtra("APP_ID", task.appId);
                intent111.putExtra("KEY_COMMAND_ID", task.commandId);
                intent111.setAction("android.intent.action.xgnine.dl.service");
                service.sendBroadcast(intent111);
                service.onHandlerTick();
                break;

            // Cleans up like case -1, deleting the file and cancelling the notification.
            case 3: // stopped without notifying listeners
                task = (XgService.DownloadTask) msg.obj;
                if (task.file.exists()) {
                    task.file.delete();
                }
                task.file = null;
                service.notificationManager.cancel(task.progress);
                task.worker.interrupt();
                task.worker = null;
                service.stopService(task.intent);
                --service.pendingCount;
                service.onHandlerTick();
                break;

            case 5: // version check result
                // An updateType of 1 on the shared checkVer result, or the hasNewVersion flag,
                // shows the update notification. Otherwise only a user-started check gets
                // feedback, and userCheckNewVer is reset so the latest-version toast appears once
                // per request.
                if (XgService.checkVer.updateType == 1 || service.hasNewVersion) {
                    service.showUpdateNotification();
                } else if (service.userCheckNewVer) {
                    service.userCheckNewVer = false;
                    CommonUtils.showToast(service, service.getString(R.string.str_in_lastest_version));
                }
                break;
            // Other codes, including 4, are ignored.
            default:
                break;
        }
    }
}
