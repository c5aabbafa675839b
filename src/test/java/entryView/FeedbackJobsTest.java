/*
 * Drives FeedBackActivity with a per-test user id in prefs: a label tag and content are required
 * before any dialog, submitting without contact goes through a confirm dialog before the report
 * reaches the server, and the QQ number label copies its text to the clipboard.
 */
package entryView;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import common.PrefsUtils;
import testsupport.TestServer;

/** The feedback form: labels, content and contact, the confirm dialog, createReport; the QQ number copied. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    static FeedBackActivity open(String uid) {
        // The user id is stored before the activity is built, so reports are filed under it.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "userid", uid);
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    static void type(FeedBackActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void submitWithoutContactConfirmsThenReports() throws Exception {
        FeedBackActivity a = open("fb1");
        // Labels are found by their view tag, which equals the label text.
        a.getWindow().getDecorView().findViewWithTag("账号问题").performClick();
        type(a, R.id.edittext_input_content, "登录后头像不显示");
        a.findViewById(R.id.button_submit).performClick();
        a.currentDialog.findViewById(R.id.dlg_btn_yes).performClick();
        // The success dialog is recognised by its action button; the server's report list for fb1
        // must then hold both content and label.
        TestServer.idleUntil(() -> a.currentDialog != null && a.currentDialog.findViewById(R.id.dlg_btn_action) != null);
        String reports = TestServer.post("getReportAll", "user_id=fb1");
        // The reports string is the failure message, so a failing run shows what the server
        // returned.
        assertTrue(reports, reports.contains("登录后头像不显示") && reports.contains("账号问题"));
        a.currentDialog.findViewById(R.id.dlg_btn_action).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void labelThenContentAreRequiredBeforeAnyDialog() {
        FeedBackActivity a = open("fb2");
        type(a, R.id.edittext_input_contact, "13800000000");
        a.findViewById(R.id.button_submit).performClick();
        assertEquals(a.getString(R.string.str_choose_feedback_type), ShadowToast.getTextOfLatestToast());
        a.getWindow().getDecorView().findViewWithTag("其他").performClick();
        a.findViewById(R.id.button_submit).performClick();
        assertEquals(a.getString(R.string.str_empty_warnning), ShadowToast.getTextOfLatestToast());
        // Both submits stop at a toast, so no dialog is ever created.
        assertNull(a.currentDialog);
    }

    @Test
    public void tappingQqNumberCopiesIt() {
        FeedBackActivity a = open("fb3");
        TextView qq = a.findViewById(R.id.text_qq_label);
        qq.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(qq.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
