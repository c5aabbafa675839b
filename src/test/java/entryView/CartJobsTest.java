/*
 * Checks the two cart entry points: the cart activity hands off to a web page and closes with
 * result code 30, and the cart fragment, hosted in a bare AppCompatActivity, shows its login area
 * while logged out.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fragment.ShoppingCartFragment;
import testsupport.TestServer;

/** The cart: the cart screen opens the Taobao cart page; the cart tab asks for the Taobao login first. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void cartScreenOpensCartPageAndCloses() {
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(30, shadowOf(a).getResultCode());
        // Only the started intent's KEY_WEBURL extra is checked, by substring, so query parameters
        // may vary.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("KEY_WEBURL").contains("taobao.com/awp/base/cart.htm"));
    }

    @Test
    public void cartTabShowsLoginPromptAndOpensNothingWhileLoggedOut() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShoppingCartFragment()).commitNow();
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_carts_login_content).getVisibility());
        host.findViewById(R.id.textview_carts_tb_login).performClick();
        // No activity may start from the login tap while sign-in fails.
        assertNull(shadowOf(host).getNextStartedActivity());   // the stand-in's sign-in fails
    }
}
