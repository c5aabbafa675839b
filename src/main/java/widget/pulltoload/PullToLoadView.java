/*
 * Wraps an inflated RecyclerView layout into a list widget with load-more paging, an optional
 * sticky view and an optional scroll-to-top button. The constructor inflates the layout and wires
 * up the sticky view and scroll listener. onAttachedToWindow builds the PositionHelper, which
 * reads the layout manager at that moment. The layout manager, adapter and CouponNavigator
 * callback come in through setters. PullScrollListener and LoadMoreClickListener read the
 * package-private fields directly. Footer state is pushed into BaseFooterAdapter both when loading
 * starts and through setCompletedText.
 */
package widget.pulltoload;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import adapter.BaseFooterAdapter;
import com.xg.bjkjby.R;
import common.CommonUtils;

import widget.CircleImageView;
import widget.XgGridLayoutManager;
import widget.XgLinearLayoutManager;

public class PullToLoadView extends FrameLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    BaseFooterAdapter adapter;
    CouponNavigator pullCallback;
    protected ScrollDirection scrollDirection;
    protected int previousFirstPosition = 0;
    /**
     * Number of items before the end at which loading starts. PullScrollListener compares against
     * count - 1 - loadMoreOffset.
     */
    int loadMoreOffset = 2;
    boolean canLoadMore = false;
    PositionHelper positionHelper;
    private RecyclerView.LayoutManager mLayoutManager;
    private CircleImageView topImageView;
    private int layoutId;
    View stickyRootView;
    /**
     * Scroll distance in pixels past which the sticky view is shown. A value of 0 keeps it hidden.
     */
    int stickyHeight;

    public PullToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PullToLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToLoadView, defStyle, 0);
        // Index 0 of the PullToLoadView styleable supplies the layout to inflate, falling back to
        // R.layout.loadview.
        layoutId = a.getResourceId(0, R.layout.loadview);
        a.recycle();
        // Inflation has to come before the findViewById calls below, which search the inflated
        // children.
        inflater.inflate(layoutId, this, true);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        initStickyView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The helper reads the layout manager only here, so a manager set after attachment is not
        // seen by it.
        positionHelper = PositionHelper.create(recyclerView);
    }

    private void initStickyView(){
        stickyRootView=findViewById(R.id.sticky_root_view);
        if(stickyRootView==null)
            return;
        stickyRootView.setVisibility(GONE);
        // The scroll listener, which also handles load-more and the top button, is registered only
        // when the layout has a sticky_root_view.
        recyclerView.addOnScrollListener(new PullScrollListener(this));
    }
    /**
     * Estimates vertical scroll as position times the first visible child's height minus that
     * child's top, adding 10dp past position 0. For example, position 3, height 200 and top -50
     * give 650 plus 10dp. The estimate is exact only when items share one height.
     */
    public int getScrolledYDistance(){
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int position = 0;
        View mumberView = null;
        if(layoutManager instanceof XgLinearLayoutManager) {
            LinearLayoutManager layoutManager1 = (LinearLayoutManager)layoutManager;
            position = layoutManager1.findFirstVisibleItemPosition();
            mumberView = layoutManager1.findViewByPosition(position);

        } else if(layoutManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager1 = (GridLayoutManager)layoutManager;
            position = layoutManager1.findFirstVisibleItemPosition();
            mumberView = layoutManager1.findViewByPosition(position);
        }
        // no laid-out child at the first position (e.g. empty list)
        if(mumberView == null)
            return 0;
        int mHeight = mumberView.getHeight();
        return 	position== 0 ? (position) * mHeight -	mumberView.getTop():
                (position) * mHeight - mumberView.getTop()+ CommonUtils.dpToPx(getContext(),10);
    }
    void updateTopImage(int newState){
        // Returns early until the first visible position reaches 6. newState 0 is
        // RecyclerView.SCROLL_STATE_IDLE: the button shows when scrolling stops and becomes
        // INVISIBLE while dragging or settling.
        if(topImageView==null||positionHelper == null ||positionHelper.findFirstVisibleItemPosition() < 6)
            return;
        if(newState==0){
            topImageView.setVisibility(VISIBLE);
        }else {
            topImageView.setVisibility(INVISIBLE);
        }
    }
   /**
    * Uses the same estimate as getScrolledYDistance without the 10dp, reading the manager passed
    * to setLayoutManager. A position of -1 means nothing is laid out and gives 0.
    */
   public  int getScollYDistance(){
       if(mLayoutManager!=null&&mLayoutManager instanceof LinearLayoutManager){
           LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
           int position = layoutManager.findFirstVisibleItemPosition();
           if(position<0){
               return 0;
           }
           View firstVisiableChildView = layoutManager.findViewByPosition(position);
           int itemHeight = firstVisiableChildView.getHeight();
           return (position) * itemHeight - firstVisiableChildView.getTop();
       }
       return 0;
   }
    /**
     * set load more view bottom text.
     * @param text Completed text
     */
    public void setCompletedText(String text){
        // Turns the footer on with true and the given text, the counterpart of the false and empty
        // text set when loading starts.
        adapter.setHasFooter(true);
        adapter.setFooter(true, text);
    }
    /**
     * get RecyclerView layout manager.
     * @return layout manager.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView!=null? recyclerView.getLayoutManager(): null;
    }

    /**
     * set RecyclerView layout manager.
     * @param layoutManager
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // The manager is kept even when recyclerView is null, because setAdapter reads it to
        // choose adapter.setEnabled.
        this.mLayoutManager=layoutManager;
        if(mLayoutManager!=null&&recyclerView!=null){
            recyclerView.setLayoutManager(mLayoutManager);
        }
    }

    public void setAdapter(BaseFooterAdapter adapter) {
        this.adapter = adapter;
        // Only the two Xg managers set the enabled flag. Any other manager leaves the adapter's
        // own value.
        if(mLayoutManager instanceof XgLinearLayoutManager){
            this.adapter.setEnabled(false);
        }else if(mLayoutManager instanceof XgGridLayoutManager){
            this.adapter.setEnabled(true);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // Footer clicks reach pullCallback.onFooterClick through LoadMoreClickListener.
        this.adapter.setFooterClickListener(new LoadMoreClickListener(this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * bind callback.
     * @param pullCallback callback.
     */
    public void setPullCallback(CouponNavigator pullCallback) {
        this.pullCallback = pullCallback;
    }

    /**
     * which position should trigger loading more.
     * @param loadMoreOffset Offset
     */
    public void setLoadMoreOffset(int loadMoreOffset) {
        this.loadMoreOffset = loadMoreOffset;
    }
    public void setIvTop(CircleImageView imageView) {
        this.topImageView = imageView;
        // This view becomes the button's click handler, so tapping the button runs onClick below.
        topImageView.setOnClickListener(this);
    }

    /**
     * scroll to top
     */
    @Override
    public void onClick(View v) {
        if(recyclerView!=null){
            recyclerView.scrollToPosition(0);
        }
        if(topImageView!=null){

            // After the jump the button is GONE. updateTopImage shows it again only when scrolling
            // stops at position 6 or later.
            topImageView.setVisibility(GONE);
        }
    }
    public int getFirstVisiblePosition() {
        int firstVisiablePostion = 0;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) getLayoutManager();
            firstVisiablePostion = linearManager.findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) getLayoutManager();
            firstVisiablePostion = gridManager.findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] lastPositions = new int[staggeredManager.getSpanCount()];
            // Each span reports its own first visible position, and the smallest of these is the
            // list's first.
            firstVisiablePostion = minValue(staggeredManager.findFirstVisibleItemPositions(lastPositions));
        }
        return firstVisiablePostion;
    }
    private int minValue(int[] datas) {
        int minimum = Integer.MAX_VALUE;
        // An empty array yields Integer.MAX_VALUE.
        for (int min : datas) minimum = Math.min(minimum, min);
        return minimum;
    }
    public void setStickyHeight(int stickyHeight) {
        // Pixels compared against getScrolledYDistance in PullScrollListener.
        this.stickyHeight = stickyHeight;
    }
}
