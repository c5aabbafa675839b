/*
 * Shows a category screen with a tab list and a three-column content grid, driven by a
 * CategoryPresenter through the CategoryContract view callbacks. initViews inflates the status
 * stubs, sets up both lists and asks for the menu. showMenu fills the tabs and loads the first
 * tab's content, and each tab click loads more. Content is cached in contents by tab index, and
 * loadingTab records which tab a pending request belongs to, so showContent stores and draws the
 * result in the right place. Header, label and goods rows of the grid come from the inner
 * CategoryGoodsAdapter, whose clicks open detail or web screens.
 */
package fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapter.BaseFooterAdapter;
import adapter.BaseViewHolder2;
import butterknife.BindView;
import butterknife.OnClick;

import common.ActivityRouter;
import common.CommonUtils;

import com.xg.bjkjby.R;

import java.util.ArrayList;
import java.util.List;

import javaBean.CategoryContentBean;
import javaBean.CategoryGoodsBean;
import javaBean.CategoryHeaderBean;
import javaBean.CategoryMenuBean;

import manage.AppCore;
import app.presenter.CategoryPresenter;
import app.contract.CategoryContract;
import network.ImageLoader;
import widget.XgGridLayoutManager;
import widget.XgLinearLayoutManager;

public class CategoryFragment extends BaseFragment implements View.OnClickListener, CategoryContract.CategoryView {

    /**
     * Per-tab content cache indexed by tab position, where a null slot means that tab has not been
     * loaded yet. initContents resizes it to the tab count each time a menu arrives.
     */
    private ArrayList<CategoryContentBean> contents;


    /**
     * networkErrorStub is shown after a failed menu request, loadingStub while the menu loads, and
     * contentLoadingStub while a tab's content loads.
     */
    protected ViewStub networkErrorStub;
    protected ViewStub loadingStub;
    private ViewStub contentLoadingStub;

    protected TextView retryText;
    protected ProgressBar progressBar;


    @BindView(R.id.list_category_tab)
    RecyclerView mListTab;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.list_category_content)
    RecyclerView mListContent;
    @BindView(R.id.edit_category_search)
    EditText mEditText;


    private XgLinearLayoutManager tabLayoutManager;
    private TabAdapter tabAdapter;
    /**
     * Index of the highlighted tab. TabAdapter reads it when binding rows, and it also indexes
     * contents.
     */
    public int selectedTab;
    /**
     * Tab index captured when a content request is sent. The response is cached under it, which
     * can differ from selectedTab if the user switched tabs meanwhile.
     */
    private int loadingTab;

    private CategoryPresenter presenter;
    CategoryGoodsAdapter goodsAdapter;

    @Override
    public void setPresenter(Object presenter) {
        // The argument is cast, so anything other than a CategoryContract.Presenter throws
        // ClassCastException.
        bindPresenter((CategoryContract.Presenter) presenter);

    }

    public static CategoryFragment newInstance() {

        return new CategoryFragment();
    }

    @Override
    public void initArguments() {
        // Created here rather than through setPresenter. requestMenu and loadContent skip their
        // requests while it is null.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    /**
     * Fills the list with count nulls so every tab index is addressable with get, remove and add;
     * for example, count 4 gives [null, null, null, null].
     */
    private void initContents(int count) {
        contents = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            contents.add(i, null);
        }
    }


    @Override
    public void showMenu(CategoryMenuBean bean) {
        setStubVisibility(false, loadingStub, progressBar);
        setNetworkErrorVisible(false);
        if (bean != null) {
            List<CategoryMenuBean.DataBean> tabs = bean.getData();
            if (tabs != null && tabs.size() > 0) {
                if (tabAdapter != null) {
                    tabAdapter.setTabs(tabs);
                }
                // Resetting to nulls means the loadContent call below always goes to the
                // presenter. selectedTab is reset to the first tab, whose id the request uses and
                // under which its result is cached.
                initContents(tabs.size());
                selectedTab = 0;
                loadContent(tabs.get(0).getId());
            }
        }
    }

    @Override
    public void showError(String msg) {
        // On a menu failure the menu spinner is hidden and the error view is shown. Clicking the
        // retry text is handled in onClick, which calls requestMenu again.
        setStubVisibility(false, loadingStub, progressBar);
        setNetworkErrorVisible(true);
    }

    @Override
    public void showContent(CategoryContentBean bean) {
        setStubVisibility(false, contentLoadingStub, progressBar);
        // The bean is stored under the tab that requested it and drawn only if that tab is still
        // selected.
        cacheContent(bean);
        if (loadingTab == selectedTab) {
            renderContent(bean);
        }
    }

    @Override
    public void showToast(String msg) {
        // On a content failure the cache slot stays null, so selecting this tab again sends a new
        // request. The fixed network-error string is shown instead of msg.
        setStubVisibility(false, contentLoadingStub, progressBar);
        mListContent.setVisibility(View.GONE);
        CommonUtils.showToast(activity, getString(R.string.network_error_tips));
    }

    /**
     * The true branch shows the stub and the false branch sets it to GONE. The true path requires
     * a non-null stub. progressBar is not touched.
     */
    public void setStubVisibility(boolean isVisible, ViewStub stub, ProgressBar progressBar) {
        if (isVisible) {
            stub.setVisibility(View.VISIBLE);
        } else {
            if (stub != null) {
                stub.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Does nothing until initViews has assigned the stub.
     */
    public void setNetworkErrorVisible(boolean isVisible) {
        if (networkErrorStub != null) {
            networkErrorStub.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initViews(View view) {
        networkErrorStub = (ViewStub) view.findViewById(R.id.layout_category_network_error);
        loadingStub = (ViewStub) view.findViewById(R.id.layout_category_loading);
        contentLoadingStub = (ViewStub) view.findViewById(R.id.layout_category_content_loading);

        // Inflating at once makes later setVisibility calls on each stub act on its inflated
        // layout, since an inflated ViewStub forwards visibility to the view it produced. The
        // lookups below run after inflation, so they can also reach views those layouts add.
        networkErrorStub.inflate();
        loadingStub.inflate();
        contentLoadingStub.inflate();
        setNetworkErrorVisible(false);
        retryText = (TextView) view.findViewById(R.id.tv_re_laoad);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        retryText.setOnClickListener(this);

        int width = AppCore.apiType / 3;
        tabLayoutManager = new XgLinearLayoutManager(activity);
        mListTab.setLayoutManager(tabLayoutManager);
        // Three-column grid in which CategoryGridSpanLookup decides how many columns each row
        // takes.
        XgGridLayoutManager contentLayoutManager = new XgGridLayoutManager(activity, 3);
        contentLayoutManager.setSpanSizeLookup(new CategoryGridSpanLookup(this, contentLayoutManager));
        mListContent.setLayoutManager(contentLayoutManager);
        // The adapters must exist before requestMenu, because the menu response is handed to
        // tabAdapter.setTabs.
        initAdapters();
        requestMenu();
    }

    private void initAdapters() {
        tabAdapter = new TabAdapter();
        mListTab.setAdapter(tabAdapter);

        goodsAdapter = new CategoryGoodsAdapter(activity);
        mListContent.setAdapter(goodsAdapter);
    }

    /**
     * Shows the menu spinner and asks the presenter for tabs. The answer arrives in showMenu or
     * showError.
     */
    private void requestMenu() {
        setStubVisibility(true, loadingStub, progressBar);
        if (presenter != null) {
            presenter.loadMenu();
        }
    }

    /**
     * On a cache hit the stored bean is rendered with no request, and typeid is ignored. On a miss
     * the content-loading stub is shown and the presenter is asked for typeid.
     */
    private void loadContent(String typeid) {
        CategoryContentBean bean = getCurrentContent();
        if (bean == null) {
            if (presenter != null) {
                setStubVisibility(true, contentLoadingStub, progressBar);
                // Recorded before the request so that showContent knows which slot the response
                // belongs to.
                loadingTab = selectedTab;
                presenter.loadContent(typeid);
            }
        } else {
            renderContent(bean);
        }
    }

    /**
     * The bean is stored under the tab that requested it. Remove-then-add at the same index keeps
     * the list size unchanged.
     */
    private void cacheContent(CategoryContentBean bean) {
        if (contents != null && bean != null) {
            contents.remove(loadingTab);
            contents.add(loadingTab, bean);
        }
    }

    /**
     * Returns the cached bean for selectedTab, or null when no menu has arrived or the index is
     * out of range. Callers treat null as a cache miss.
     */
    private CategoryContentBean getCurrentContent() {
        if (contents != null && selectedTab < contents.size()) {
            return contents.get(selectedTab);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and nulling the presenter makes later requestMenu and loadContent calls skip
        // their requests through their null checks.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

        // After clearing, getCurrentContent returns null for every tab.
        if (contents != null) {
            contents.clear();
            goodsAdapter = null;
        }
    }

    /**
     * Rebuilds the grid for one tab. With a header bean, a fresh header layout is inflated and
     * attached every time; without one, any previous header is removed. The goods list then
     * replaces the adapter data.
     */
    public void renderContent(CategoryContentBean bean) {
        if (bean != null) {
            mListContent.setVisibility(View.VISIBLE);
            CategoryHeaderBean headerBean = bean.getHeaderBean();
            if (headerBean != null) {
                View view = View.inflate(activity, R.layout.header_category_content, null);
                goodsAdapter.setHeaderView(view);
                goodsAdapter.setHeader(headerBean);
            } else {
                goodsAdapter.removeHeaderView();
            }
            goodsAdapter.setGoods(bean.getGoodsList());
        }
    }



    /**
     * Returns the vertical distance to scroll the tab list when moving to a tab below the current
     * one; moving up or staying returns 0. The visible height of the first attached child is
     * multiplied by the distance from the first visible item. For example, first visible 2, target
     * 5 and visible height 120 give 3 × 120 = 360. It must run before selectedTab changes, because
     * it compares against the old selection.
     */
    public int computeScrollOffset(int position) {
        int offset = 0;
        if (position > selectedTab) {
            int visibility = Math.abs(position - tabLayoutManager.findFirstVisibleItemPosition());
            View left = mListTab.getChildAt(0);
            Rect left1 = new Rect();
            left.getLocalVisibleRect(left1);
            for (int i = 0; i < visibility; i++) {
                offset = offset + left1.height();
            }
        }
        return offset;
    }

    public void bindPresenter(CategoryContract.Presenter presenter) {

    }

    @Override
    @OnClick(R.id.edit_category_search)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_category_search:
                ActivityRouter.openSearch(activity, 9);
                break;

            case R.id.tv_re_laoad:
                requestMenu();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisibleAgain() {

    }

    @Override
    protected void notifyLastPage() {

    }

    /**
     * Tab list adapter. The selected row shows its line, a white background and the selected
     * colour, and every other row hides the line and uses the main background.
     */
    private class TabAdapter extends RecyclerView.Adapter {

        private List<CategoryMenuBean.DataBean> tabs;

        private String selectedColor = "#ff3366";
        private String unselectedColor = "#4c4c4c";

        public TabAdapter() {
        }

        /**
         * Keeps the given list by reference and redraws all rows.
         */
        public void setTabs(List<CategoryMenuBean.DataBean> tabs) {
            this.tabs = tabs;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tabs != null ? tabs.size() : 0;
        }

        /**
         * Ignores position and redraws every row. The rebind happens on the next layout pass,
         * after onClick has set selectedTab, so the new tab is the one highlighted.
         */
        public void bindPosition(int position) {
            notifyDataSetChanged();

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTabViewHolder(parent, viewType);
        }

        public TabViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
            return new TabViewHolder(LayoutInflater.from(activity).inflate(R.layout.category_tab_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindTabViewHolder((TabViewHolder) holder, position);
        }

        public void bindTabViewHolder(TabViewHolder holder, int position) {
            CategoryMenuBean.DataBean model = tabs.get(position);
            if (model != null) {
                holder.title.setText(model.getName());
                if (selectedTab == position) {
                    holder.line.setVisibility(View.VISIBLE);
                    holder.root.setBackgroundResource(android.R.color.white);
                    holder.title.setTextColor(Color.parseColor(selectedColor));
                } else {
                    holder.line.setVisibility(View.INVISIBLE);
                    holder.root.setBackgroundResource(R.color.main_bg_color);
                    holder.title.setTextColor(Color.parseColor(unselectedColor));
                }
            }
        }

        public class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public LinearLayout root;
            public TextView title;
            public View line;

            public TabViewHolder(View itemView) {
                super(itemView);
                line = itemView.findViewById(R.id.view_line);
                title = (TextView) itemView.findViewById(R.id.textview_category_tab);
                root = (LinearLayout) itemView.findViewById(R.id.layout_category_tab_item_root);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while the adapter is updating, so
                // the position >= 0 check drops such clicks. Clicking the already selected tab
                // also does nothing.
                int position = getAdapterPosition();

                if (position != selectedTab && position >= 0) {

                    bindPosition(position);
                    // Computed against the old selectedTab, so this call must come before the
                    // assignment below.
                    int offset = computeScrollOffset(position);
                    selectedTab = position;
                    mListTab.smoothScrollBy(0, offset);
                    CategoryMenuBean.DataBean model = tabs.get(position);

                    if (model != null) {
                        String id = model.getId();
                        // Served from contents if cached, otherwise requested from the presenter.
                        loadContent(id);
                    }
                }

            }
        }
    }







    /**
     * Grid adapter for one tab's content. goods is kept here as well as in the base adapter so the
     * view holders and the view-type lookup can index it. Rows with a non-empty lable become label
     * rows (type 2) and the rest become goods cells (type 3), with an optional header showing the
     * header bean.
     */
    public class CategoryGoodsAdapter extends BaseFooterAdapter<CategoryGoodsBean> {

        private CategoryHeaderBean header = null;
        private List<CategoryGoodsBean> goods;
        private Context context;

        public CategoryGoodsAdapter(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Returns true when the item at position has a non-empty lable, which marks a label row.
         * It returns false for a null or empty goods list.
         */
        public boolean isGoodsPosition(int position) {
            boolean isGoodsPosition = false;
            if (goods != null && goods.size() > 0) {
                CategoryGoodsBean item = goods.get(position);
                if (!CommonUtils.isEmpty(item.lable)) {
                    isGoodsPosition = true;
                }
            }
            return isGoodsPosition;
        }


        @Override
        public void setGoods(List<CategoryGoodsBean> goods) {
            this.goods = goods;
            super.setGoods(goods);
        }

        /**
         * The header view itself is attached separately through setHeaderView. This method stores
         * the bean that HeadViewHolder reads and then redraws.
         */
        public void setHeader(CategoryHeaderBean header) {
            this.header = header;
            notifyDataSetChanged();
        }

        @Override
        protected int getDataViewType(int position) {
            int viewType = 0;
            CategoryGoodsBean bean = goods.get(position);
            if (bean != null && !CommonUtils.isEmpty(bean.lable)) {
                viewType = 2;
            } else {
                viewType = 3;
            }
            return viewType;
        }

        @Override
        protected BaseViewHolder2 createHeaderViewHolder(ViewGroup parent) {
            return new HeadViewHolder(headerView);
        }


        @Override
        protected BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
            // viewType 2 and 3 match getDataViewType, and any other type yields null.
            BaseViewHolder2 holder = null;
            if (viewType == 2) {
                View view = inflater.inflate(R.layout.header_category_content_lable, parent, false);
                holder = new LabelViewHolder(view);
            } else if (viewType == 3) {
                View view = inflater.inflate(R.layout.category_content_item, parent, false);
                holder = new GoodsViewHolder(view);
            }
            return holder;
        }




        public class LabelViewHolder extends BaseViewHolder2 {

            public TextView labelText;

            public LabelViewHolder(View itemView) {
                super(itemView);
                labelText = (TextView) itemView.findViewById(R.id.textview_content_lable);
            }

            @Override
            public void bindPosition(int position) {
                CategoryGoodsBean bean = goods.get(position);
                String label = bean.lable;
                if (!CommonUtils.isEmpty(label)) {
                    labelText.setText(label);
                }
            }
        }


        /**
         * Header row whose logo is sized from AppCore.apiType and whose logo click routes by
         * header.type.
         */
        public class HeadViewHolder extends BaseViewHolder2 implements View.OnClickListener {

            public ImageView logo;
            public TextView headLabel;


            public HeadViewHolder(View itemView) {
                super(itemView);
                logo = (ImageView) itemView.findViewById(R.id.imageview_head_logo);
                headLabel = (TextView) itemView.findViewById(R.id.textview_content_lable);
                logo.setOnClickListener(this);
                // The logo box keeps a 2.75:1 ratio; with apiType 1080, x1 is 771 and x2 is 280.
                int x1 = (int) (AppCore.apiType / 1.4F);
                int x2 = (int) (x1 / 2.75F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x1, x2);
                params.gravity = Gravity.CENTER;
                logo.setLayoutParams(params);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.imageview_head_logo) {
                    // Type 1 opens the header result screen. Type 2 opens type_detail as a web
                    // page titled with lable when the URL is non-empty, and any other type does
                    // nothing.
                    int type = header.type;
                    if (type == 1) {
                        ActivityRouter.openCategoryHeader(activity, header.getResult());
                    } else if (type == 2) {
                        String url = header.type_detail;
                        String title = header.lable;
                        if (!CommonUtils.isEmpty(url)) {
                            ActivityRouter.openGroupWeb(activity, url, title, null);
                        }
                    }
                }
            }

            @Override
            public void bindPosition(int position) {
                // Reads the stored header bean rather than position. The logo is hidden when
                // head_img is empty.
                CategoryHeaderBean bean = header;
                String imgUrl = bean.head_img;
                String title = bean.lable;
                if (!CommonUtils.isEmpty(imgUrl)) {
                    ImageLoader.load(context, imgUrl, logo);
                    logo.setVisibility(View.VISIBLE);
                } else {
                    logo.setVisibility(View.GONE);
                }
                if (!CommonUtils.isEmpty(title)) {
                    headLabel.setText(title);
                }
            }
        }



        public class GoodsViewHolder extends BaseViewHolder2 implements View.OnClickListener {

            public ImageView logo;
            public TextView nameText;


            public GoodsViewHolder(View itemView) {
                super(itemView);
                logo = (ImageView) itemView.findViewById(R.id.imageview_category_logo);
                nameText = (TextView) itemView.findViewById(R.id.textview_category_name);
                // Square logo of apiType / 7.5 with the name width capped at apiType / 4; with
                // apiType 1080 these are 144 and 270.
                int x1 = (int) (AppCore.apiType / 7.5F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x1, x1);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                logo.setLayoutParams(params);
                nameText.setMaxWidth(AppCore.apiType /4);
            }

            @Override
            public void bindPosition(int position) {
                CategoryGoodsBean bean = goods.get(position);
                String name = bean.name;
                String img = bean.img;
                CommonUtils.log('i',"二级分类的名字---"+bean.name);
                if (!CommonUtils.isEmpty(name)) {
                    nameText.setText(name);
                }
                if (!CommonUtils.isEmpty(img)) {
                    ImageLoader.load(activity, img, R.drawable.img_shop_gray, R.drawable.img_shop_gray, logo);
                }

            }


            @Override
            public void onClick(View v) {
            }

            @Override
            protected void onItemClick(View v, int position) {
                // With a header present, adapter positions are shifted by one
                int newPosition = hasHeader() ? (position - 1) : position;
                // goods holds only data rows, so the shifted index picks the clicked bean, whose
                // id and title go to the detail screen.
                CategoryGoodsBean bean = goods.get(newPosition);
                ActivityRouter.openCategoryDetail(getActivity(), bean.id, bean.title);

            }
        }
    }


}
