package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.XgServer;

/** The host's part for tests: one server stand-in on 127.0.0.1 per run, and the app pointed at it. */
public final class TestServer {
    private static XgServer server;

    private TestServer() {
    }

    /** Starts the server once and sets the xg.server setting; call before the app's classes load. */
    public static synchronized XgServer get() {
        if (server == null) {
            try {
                server = XgServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("xg.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /**
     * Binds FileDownloader's service as the system would (Robolectric binds no service by itself);
     * its client is static, so a connection left by an earlier test of the run is dropped first.
     */
    public static void hostDownloadService(Application app) {
        FileDownloader.getImpl().unBindService();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** Logged in as the login screens leave it: the user's id and phone in prefs. */
    public static Application login(String id, String mobile) {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        common.PrefsUtils.put(app, "userid", id);
        common.PrefsUtils.put(app, "user_mobile", mobile);
        return app;
    }

    /** Taps the view as a user would and runs what it posted (ButterKnife's click guard is lifted then). */
    public static void tap(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** POSTs a form to the server stand-in and returns the reply text. */
    public static String post(String method, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + get().port() + "/" + method).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Runs the main looper, its clock going on as time passes, until the condition holds (replies come on other threads), or fails. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
