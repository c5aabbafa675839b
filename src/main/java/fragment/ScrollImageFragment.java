/*
 * The constructor copies the URL list into the fragment arguments, and initArguments reads that
 * copy back into imageUrls. initViews sets the pager height from AppCore.bannerHeight, gives
 * MyPagerAdapter the URLs and the activity, and attaches pageListener, which is built with this
 * fragment. setCallback stores a PageCallback that takes page positions.
 */
package fragment;

import adapter.MyPagerAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.xg.bjkjby.R;

import java.util.ArrayList;
import java.util.List;

import manage.AppCore;

/**
 * 轮播图
 */
public class ScrollImageFragment extends BaseFragment {
    /**
     * Banner pager (轮播图) over the URL list passed to the constructor and kept in the arguments.
     */
    private List<String> imageUrls=null;
    private ViewPager viewPager = null;

    private MyPagerAdapter pagerAdapter;
    PageCallback listener;

    private ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

    public void setCallback(PageCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the newly shown page.
     */
    public static interface PageCallback {
        void onPageChanged(int position);
    }

    public ScrollImageFragment(List<String> imageUrls){
        this.imageUrls=imageUrls;
        Bundle args = new Bundle();
        // Stores a new ArrayList copy, so later changes to the caller's list do not reach the
        // arguments; a null list is stored as null.
        args.putStringArrayList("imageUrls", imageUrls == null ? null : new ArrayList<>(imageUrls));
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the URLs come back from its arguments.
     */
    public ScrollImageFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scroll;
    }

    @Override
    protected void notifyLastPage() {

    }

    @Override
    public void initArguments() {
        // Replaces the field set by the constructor with the list from the arguments.
        imageUrls = getArguments().getStringArrayList("imageUrls");
    }

    @Override
    public void initViews(View view) {
        viewPager = (ViewPager) view
                .findViewById(R.id.viewpagers);

        // The cast needs the ViewPager's parent to be a LinearLayout; only the height is changed,
        // to the shared banner height.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        linearParams.height = AppCore.bannerHeight;
        viewPager.setLayoutParams(linearParams);
        pagerAdapter=new MyPagerAdapter(imageUrls, getActivity());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageListener);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisibleAgain() {

    }
}
