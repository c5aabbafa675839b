package widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import adapter.HomepageMenuAdapter;
import javaBean.HomepageMenuBean;

/**
 * Drop-down grid of the home channels. A tap goes to the activity as
 * HomepageMenuAdapter.OnMenuItemClickListener with the channel's index in the full menu list
 * (the shown list is the full one without its first channel).
 */
public class HomeNavPopupMenu extends PopupWindow {

    public HomeNavPopupMenu(Activity activity, List<HomepageMenuBean> allMenus, List<HomepageMenuBean> shownMenus) {
        super(activity);
        RecyclerView grid = new RecyclerView(activity);
        grid.setBackgroundColor(Color.WHITE);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        HomepageMenuAdapter adapter = new HomepageMenuAdapter(activity, shownMenus);
        if (activity instanceof HomepageMenuAdapter.OnMenuItemClickListener) {
            adapter.setOnItemClickListener((HomepageMenuAdapter.OnMenuItemClickListener) activity);
        }
        grid.setAdapter(adapter);
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * The menu takes the anchor's width.
     */
    public void setAnchor(View anchor) {
        if (anchor.getWidth() > 0) {
            setWidth(anchor.getWidth());
        }
    }
}
