/*
 * Exercises XgService by calling onStartCommand by hand with intent extras that choose its job,
 * such as fetching hot words, clearing the cache, showing a local push or checking the version.
 * Results are read from static fields, broadcasts, toasts and notifications through Robolectric's
 * shadows. Other tests cover what starts the service (BootReceiver, a destroyed instance, a screen
 * coming back), how the push client id is stored, and how a push payload goes through MainActivity
 * to the topic list. The server starts once per class, so network jobs get real replies.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import entryView.MainActivity;
import entryView.SettingActivity;
import entryView.SplashActivity;
import entryView.list.SpecialListActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javaBean.CheckVer;
import javaBean.HotSearchBean;
import receiver.BootReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import result.ParsedResponse;

import testsupport.TestServer;

/** XgService's work when started, what starts it, and a push message routed by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static XgService start(Intent extras) {
        // setClass changes the passed intent and returns it, so the caller's extras become the
        // start intent.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), XgService.class);
        // Robolectric's create() runs only onCreate, so onStartCommand is called next with start
        // id 1.
        XgService service = Robolectric.buildService(XgService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    @Test
    public void serviceFetchesTheHotWords() {
        // The hot word list is static and survives other tests; clearing it lets the wait see this
        // start's fetch.
        XgService.hotSearchList = null;
        start(new Intent().putExtra("get_hot_seaarch", true));
        TestServer.idleUntil(() -> XgService.hotSearchList != null);
        HotSearchBean first = XgService.hotSearchList.get(0);
        assertEquals("连衣裙", first.getName());  // the first hot word of stubs/server's catalogue
    }

    @Test
    public void serviceClearsTheCacheAndSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // createNewFile returns true only when the file did not exist, so the later exists() check
        // proves the service deleted it.
        File cached = new File(app.getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        start(new Intent().putExtra("KEY_CLEAR_CACHE_SIZE", true));
        // The service signals the end of clearing by broadcast; once any broadcast appears, the
        // first is checked as that signal.
        TestServer.idleUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        assertEquals("com.xg.nine.xgservice.clear.cache.finish", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertFalse(cached.exists());
    }

    @Test
    public void localPushShowsANotificationThatOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server's config reply is saved first so the local push job finds its notification
        // text.
        cache.ConfigManager.saveRemoteConfig(app, new org.json.JSONObject(TestServer.post("getConfigInfo", "")));
        start(new Intent().putExtra("intent_code", 101));
        // The local push is posted under id 99.
        android.app.Notification n = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(99);
        assertEquals("今日好券已更新", shadowOf(n).getContentTitle().toString());  // the config's local_push of stubs/server
        // The notification's PendingIntent holds the intent that opens MainActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntents()[0];
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void bootStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // A boot broadcast delivered by hand to the receiver, which should start the service.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(XgService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aStoppedServiceStartsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ServiceController<XgService> service = Robolectric.buildService(XgService.class).create();
        // Earlier starts are cleared so the only start left is the one caused by destroy().
        shadowOf(app).clearStartedServices();
        service.destroy();
        // The restart is posted, so the looper is idled before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(XgService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void pushClientIdIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildIntentService(GPushIntentService.class).create().get().onReceiveClientId(app, "cid-1");
        assertEquals("cid-1", common.PrefsUtils.getString(app, "gt_cid", null));
    }

    @Test
    public void pushMessageOpensItsTopic() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        // The outer JSON holds a PUSH string that is itself JSON: type 3 with a nested result
        // naming topic id 302.
        String push = "{\"PUSH\":\"{\\\"type\\\":\\\"3\\\",\\\"result\\\":{\\\"result\\\":{\\\"id\\\":\\\"302\\\",\\\"linkType\\\":1,\\\"title\\\":\\\"topic\\\"}}}\"}";
        GPushIntentService pushService = Robolectric.buildIntentService(GPushIntentService.class).create().get();
        pushService.onReceiveMessageData(app, new GTTransmitMessage("app", "task", "msg",
                push.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid"));

        // The push service sends the user to MainActivity first rather than straight to the topic.
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Delivering that intent to the running activity makes MainActivity start
        // SpecialListActivity with id 302.
        main.newIntent(toMain);
        Intent topic = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("302", topic.getStringExtra("id"));
    }

    @Test
    public void backOnAScreenTheServiceRefreshesTheConfigAndChecksTheVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // Resuming the screen starts the service with KEY_CHECK_NEWVER; the intent is taken from
        // the started services and run by hand below.
        org.robolectric.android.controller.ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup().pause().resume();
        Intent check = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> i.getBooleanExtra("KEY_CHECK_NEWVER", false)).findFirst().get();
        start(check);
        // The version check, feedback tags and points broadcast come from separate replies, so all
        // three are awaited together.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !common.CommonUtils.getFeedbackTags(app).isEmpty()
                && shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "action.show.point".equals(i.getAction())));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());  // stubs/server's version is the app's
        assertEquals("功能异常", common.CommonUtils.getFeedbackTags(app).get(0));
        Intent version = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.xg.nine.xgservice.getversion".equals(i.getAction())).findFirst().get();
        assertTrue(version.getBooleanExtra("KEY_CFG_CHG", false));  // the server's config version is newer

        // A zero next push time makes the push due on the next clock tick.
        cache.PushSettingsStore.settings.nextPushTime = 0;   // the days to the next auto push have passed
        // The push is shown only with the app in the background, hence the pause first.
        screen.pause();   // with the app in the background, the next tick shows it
        // Robolectric sends no tick by itself, so one is broadcast by hand and the looper idled to
        // deliver it.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Notification push = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(16);
        assertEquals("今日好券已更新", shadowOf(push).getContentTitle().toString());
    }

    @Test
    public void forcedUpdateShowsANotificationThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty intent creates a running service without choosing any job.
        XgService service = start(new Intent());
        CheckVer forced = new CheckVer();
        // An update type of 2 is the forced kind this test expects to produce notification 5.
        forced.updateType = 2;
        forced.notice = "请更新";
        service.onCheckVerResult(new ParsedResponse<CheckVer>(100, "", forced));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Notification n = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(5);
        assertEquals("请更新", shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntents()[0];
        // The notification opens SplashActivity with KEY_NOTIFICATION, so the splash screen can
        // tell it came from the update notice.
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("push_new_verion_msg", open.getStringExtra("KEY_NOTIFICATION"));
    }
}
