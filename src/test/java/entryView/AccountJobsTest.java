/*
 * Walks account flows through the real activities against the shared test server, then checks both
 * the server's stored user record and the values kept in PrefsUtils. user() reads the server's
 * private users map by reflection, so the assertions depend on the field names identity, age,
 * hobby, mobile and id. Each test logs in with its own user id and phone, keeping records from
 * other tests apart.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestServer.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.xg.bjkjby.R;

import common.PrefsUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.XgServer;
import testsupport.TestServer;

/** Onboarding and profile answers, rebinding the phone, logout and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static XgServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row not laid out, so pos must be a row
     * already on screen or itemView throws a NullPointerException.
     */
    static void tapRow(RecyclerView rv, int pos) {
        tap(rv.findViewHolderForAdapterPosition(pos).itemView);
    }
    /**
     * Reads a field declared on the object's own class only, not an inherited one; any reflection
     * failure becomes an AssertionError so the test fails without a throws clause.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's record of a user: "identity/age/hobby", or the named field. */
    static Object user(String id, String name) {
        Object u = ((java.util.Map<?, ?>) field(server, "users")).get(id);
        // An unknown id gives null in both forms; a given name returns that one field, otherwise
        // the three answers are joined, and a hobby list keeps its trailing comma as in 4/4/9,.
        if (u == null || name != null) return u == null ? null : field(u, name);
        return field(u, "identity") + "/" + field(u, "age") + "/" + field(u, "hobby");
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, checks it targets type, then builds that activity from
        // the same intent so its extras reach it.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void onboardingCreatesUser() {
        GuidOneActivity one = Robolectric.buildActivity(GuidOneActivity.class).setup().get();
        // Row 3 and tv_age4, then row 4 on the next screen, must give the record 4/4/9, asserted
        // below.
        tapRow(one.mRecyclerView, 3);
        tap(one.tv_age4);
        tap(one.tv_next);
        GuidTwoActivity two = next(one, GuidTwoActivity.class);
        tapRow(two.mRecyclerView, 4);
        tap(two.tv_next);
        TestServer.idleUntil(two::isFinishing);
        // The new user's id is only known from the prefs onboarding writes.
        String id = PrefsUtils.getString(RuntimeEnvironment.getApplication(), "userid", null);
        assertEquals("4/4/9,", user(id, null));
        assertEquals(MainActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileReopensAnswers() {
        Application app = TestServer.login("30001", "13700000001");
        PrefsUtils.put(app, "identity", "2");   // as onboarding left them
        PrefsUtils.put(app, "age", "3");
        PersonProfileActivity p = Robolectric.buildActivity(PersonProfileActivity.class).setup().get();
        tap(p.findViewById(R.id.layout_like_goods));
        GuidTwoActivity two = next(p, GuidTwoActivity.class);
        // Rows 0 and 2 replace the hobby list; with age then set through tv_age1 the record
        // becomes 2/1/3,38, while identity stays 2.
        tapRow(two.mRecyclerView, 0);
        tapRow(two.mRecyclerView, 2);
        tap(two.tv_next);
        TestServer.idleUntil(two::isFinishing);
        tap(p.findViewById(R.id.layout_figure));   // only the age changes
        GuidOneActivity one = next(p, GuidOneActivity.class);
        tap(one.tv_age1);
        tap(one.tv_next);
        TestServer.idleUntil(one::isFinishing);
        assertEquals("2/1/3,38,", user("30001", null));
        assertEquals("2", PrefsUtils.getString(app, "identity", null));
    }

    @Test
    public void rebindPhone() {
        Application app = TestServer.login("30002", "13700000002");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(s.findViewById(R.id.layout_phone));
        IdentityVerifyActivity v = next(s, IdentityVerifyActivity.class);
        tap(v.tv_send);
        // A code must be issued for the old number first; a wrong code is tried to reach the error
        // toast, then the real one.
        TestServer.idleUntil(() -> server.smsCode("13700000002") != null);
        v.edt_code.setText("x");
        tap(v.tv_next_step);
        TestServer.idleUntil(() -> "验证码错误".equals(LoginJobsTest.toast()));
        v.edt_code.setText(server.smsCode("13700000002"));
        tap(v.tv_next_step);
        TestServer.idleUntil(v::isFinishing);
        ChageBindMobileActivity c = next(v, ChageBindMobileActivity.class);
        // The new number gets its own code; after binding, both the server record and user_mobile
        // in prefs must hold it.
        c.edittext_input_phone.setText("13700000003");
        tap(c.textview_message);
        TestServer.idleUntil(() -> "发送成功".equals(LoginJobsTest.toast()));
        c.edittext_input_code_message.setText(server.smsCode("13700000003"));
        tap(c.tv_fast_login);
        TestServer.idleUntil(c::isFinishing);
        assertEquals("13700000003", user("30002", "mobile"));
        assertEquals("13700000003", PrefsUtils.getString(app, "user_mobile", null));
    }

    @Test
    public void logout() {
        Application app = TestServer.login("30003", "13700000003");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(s.findViewById(R.id.textview_alibaba_logout));
        // No wait follows the confirm tap: prefs are cleared and the settings screen finishes at
        // once.
        tap(s.currentDialog.findViewById(R.id.dlg_editor_commit_right));
        assertNull(PrefsUtils.getString(app, "user_mobile", null));
        assertTrue(s.isFinishing());
    }

    /** The second confirmation is offered to a Taobao-signed-in user only; the Baichuan stand-in never is one. */
    @Test
    public void cancelAccount() {
        Application app = TestServer.login("30004", "13700000004");
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The record must exist first, so its later removal is observable.
        TestServer.idleUntil(() -> user("30004", "id") != null);   // its first request
        tap(a.findViewById(R.id.rl_cancel_account));
        // The first confirmation only ends in the not-logged-in toast; showDismissCertainDialog is
        // then called directly to reach the dialog that removes the account.
        tap(a.currentDialog.findViewById(R.id.tv_know));
        assertEquals("您当前是未登录状态，无法进行操作", LoginJobsTest.toast());
        a.showDismissCertainDialog();
        tap(a.currentDialog.findViewById(R.id.tv_know));
        TestServer.idleUntil(() -> "注销账户成功".equals(LoginJobsTest.toast()));
        assertNull(user("30004", "id"));
        assertNull(PrefsUtils.getString(app, "user_mobile", null));
    }
}
