/*
 * Opens SearchADListActivity, waits for its four keywords from getAntistop, and picks the first
 * one, "连衣裙". It then checks that the started AdSearchActivity shows that keyword as its title
 * and, having no ads, shows its footer.
 */
package entryView.list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import entryView.AdSearchActivity;
import javaBean.SearchADListInfo;
import testsupport.TestServer;

/** Keyword ads: the getAntistop list, one opened as its AdSearchActivity page. */
@RunWith(RobolectricTestRunner.class)
public class SearchAdJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void keywordListOpensItsAdsPage() {
        // The intent carries only extras; buildActivity gives it the component.
        Intent in = new Intent().putExtra("title", "搜索广告").putExtra("id", "1");
        SearchADListActivity list = Robolectric.buildActivity(SearchADListActivity.class, in).setup().get();
        TestServer.idleUntil(() -> list.adapter.getData().size() == 4);
        SearchADListInfo.DataEntity first = (SearchADListInfo.DataEntity) list.adapter.getData().get(0);
        assertEquals("连衣裙", first.getKeyword());
        // The click handler is called directly with a null view for position 0, with no layout or
        // tap needed.
        list.onItemClick(list.adapter, null, 0);

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AdSearchActivity.class.getName(), open.getComponent().getClassName());
        AdSearchActivity ad = Robolectric.buildActivity(AdSearchActivity.class, open).setup().get();
        TextView title = ad.findViewById(R.id.text_title);
        assertEquals("连衣裙", title.getText().toString());
        // The ad stand-in has no ads: the page shows its footer and asks for no next keyword.
        TextView footer = ad.findViewById(R.id.tv_next);
        // The footer becomes visible only after the ad request has come back, so the looper is run
        // until it does.
        TestServer.idleUntil(() -> footer.getVisibility() == android.view.View.VISIBLE);
    }
}
