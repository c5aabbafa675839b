/*
 * Shows a two-pane category screen: a vertical list of top-level tabs beside a three-column grid
 * of goods for the selected tab. initViews inflates the loading and error stubs, attaches both
 * adapters and asks the presenter for the menu. showMenu then fills the tabs, sizes a per-tab
 * cache and requests content. Tab clicks move selectedPosition and call loadContent, which draws a
 * cached bean or asks the presenter, recording the requesting tab in loadingPosition. showContent
 * files each answer under loadingPosition and draws it only if that tab is still selected.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import app.contract.CategoryContract;
import app.presenter.CategoryPresenter;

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

import network.ImageLoader;

import widget.XgGridLayoutManager;
import widget.XgLinearLayoutManager;

public class CategoryFragments extends BaseFragment implements View.OnClickListener,CategoryContract.CategoryView {
    @BindView(R.id.list_category_tab)
    RecyclerView mListTab;
    @BindView(R.id.list_category_content)
    RecyclerView mListContent;
    @BindView(R.id.edit_category_search)
    EditText mEditText;
    @BindView(R.id.empty_retry_view)
    RelativeLayout empty_retry_view;
    CategoryGoodsAdapter contentAdapter;
    private CategoryTabAdapter tabAdapter;
    /**
     * Per-tab content cache indexed like the tab list; a null slot means that tab has not been
     * loaded yet.
     */
    private ArrayList<CategoryContentBean> contentBeans;
    private CategoryPresenter presenter;
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab counts as selected before any
     * click.
     */
    public int selectedPosition;
    /**
     * Tab whose content request is in flight, kept apart from selectedPosition because the user
     * may switch tabs before the answer arrives.
     */
    private int loadingPosition;
    private XgLinearLayoutManager tabLayoutManager;
    //分类界面的加载控件
    protected ViewStub loadingStub;
    /**
     * Loading stub for one tab's content, separate from loadingStub, which covers the menu
     * request.
     */
    private ViewStub contentLoadingStub;
    protected ProgressBar progressBar;
    protected TextView retryTextView;
    protected ViewStub networkErrorStub;

    @Override
    protected void notifyLastPage() {

    }

    @Override
    protected void onVisibleAgain() {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts and forwards the contract presenter; bindPresenter has no body, so the presenter
        // actually used is the one created in initArguments.
        bindPresenter((CategoryContract.Presenter) presenter);
    }

    public void bindPresenter(CategoryContract.Presenter presenter) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_categorys;
    }

    @Override
    public void initArguments() {
        // The fragment builds its own presenter, passing itself as the view the presenter reports
        // back to.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData() {
    }

    //创建分类的大小
    private void resetContentBeans(int size) {
        // Fills the list with size nulls so every tab index works with get, remove and add; for 4
        // tabs this gives [null, null, null, null].
        contentBeans = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            contentBeans.add(i, null);
        }
    }

    @Override
    public void showMenu(CategoryMenuBean result) {
        // Stubs are hidden before the result is checked, so a null menu or a null tab list still
        // clears the spinner and error.
        setStubVisibility(false, loadingStub, progressBar);
        setNetworkErrorVisible(false);
        if (result == null) {
            return;
        }
        List<CategoryMenuBean.DataBean> tabs = result.getData();
        if (tabs == null) {
            return;
        }
        // With an empty tab list nothing is requested and the cache keeps its previous contents.
        if (tabs.size() > 0) {
            if (tabAdapter != null) {
                tabAdapter.setTabs(tabs);
            }
            // Drops content cached for an earlier menu, because its indices referred to the old
            // tab list.
            resetContentBeans(tabs.size());
            //开始加载默认分类的内容的数据
            loadContent(tabs.get(0).getId());
        }
    }

    @Override
    public void showError(String msg) {
        setStubVisibility(false, loadingStub, progressBar);
        // Shows the network error layout; its retry view leads back to loadCategories through
        // onClick.
        setNetworkErrorVisible(true);
    }

    @Override
    public void showContent(CategoryContentBean result) {
        empty_retry_view.setVisibility(View.GONE);
        //分类二级界面,隐藏加载
        setStubVisibility(false, contentLoadingStub, progressBar);
        // The result is stored under the tab that requested it and drawn only if that tab is
        // still selected.
        cacheContentBean(result);
        if (loadingPosition == selectedPosition) {
            showContent2(result);
        }
    }

    @Override
    public void showToast(String msg) {
        // Treats this callback as a failed content load: the content spinner and grid are hidden
        // and the empty/retry view is shown in their place.
        setStubVisibility(false, contentLoadingStub, progressBar);
        mListContent.setVisibility(View.GONE);
        empty_retry_view.setVisibility(View.VISIBLE);

    }

    //隐藏加载控件
    public void setStubVisibility(boolean isVisible, ViewStub stub, ProgressBar
            progressBar) {
        // Showing needs a non-null stub, while hiding quietly skips a null one.
        if (isVisible) {
            stub.setVisibility(View.VISIBLE);
        } else {
            if (stub != null) {
                stub.setVisibility(View.GONE);
            }
        }
    }

    public void setNetworkErrorVisible(boolean isVisible) {
        // Does nothing until initViews has looked up the stub.
        if (networkErrorStub != null) {
            networkErrorStub.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initViews(View view) {
        // All three stubs are inflated right away; later visibility changes go through the stub
        // objects.
        networkErrorStub = (ViewStub) view.findViewById(R.id.layout_category_network_error);
        loadingStub = (ViewStub) view.findViewById(R.id.layout_category_loading);
        contentLoadingStub = (ViewStub) view.findViewById(R.id.layout_category_content_loading);
        networkErrorStub.inflate();//要刷新了开始展示出来
        loadingStub.inflate();
        contentLoadingStub.inflate();

        setNetworkErrorVisible(false);
        // Looked up only after the inflate calls, when views from the stub layouts are part of the
        // tree.
        retryTextView = (TextView) view.findViewById(R.id.tv_re_laoad);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        // The retry view is wired here by hand rather than by annotation; onClick routes its id to
        // loadCategories.
        retryTextView.setOnClickListener(this);

        int apiType = AppCore.apiType / 3;
        tabLayoutManager = new XgLinearLayoutManager(activity);
        mListTab.setLayoutManager(tabLayoutManager);

        //一行显示三个
        XgGridLayoutManager gridLayoutManager = new XgGridLayoutManager(activity, 3);
        //参数为item所占的份数(span)
        gridLayoutManager.setSpanSizeLookup(new CategoriesGridSpanLookup(this, gridLayoutManager));//设置表格模式
        mListContent.setLayoutManager(gridLayoutManager);
        // Adapters are attached before the menu request so showMenu finds tabAdapter non-null and
        // can hand it the tabs.
        tryLoad();
        loadCategories();
    }

    //加载适配器的内容
    private void tryLoad() {
        tabAdapter = new CategoryTabAdapter();
        mListTab.setAdapter(tabAdapter);

        contentAdapter = new CategoryGoodsAdapter(activity);
        mListContent.setAdapter(contentAdapter);
    }

    //--------加载分类菜单--------
    private void loadCategories() {
        // Shows the full-screen loading stub; showMenu or showError hides it again.
        setStubVisibility(true, loadingStub, progressBar);
        if (presenter != null)
            presenter.loadMenu();
    }

    //--------加载分类内容--------
    private void loadContent(String menuId) {
        // The cache is read by selectedPosition, not by menuId, so it must already be sized to the
        // tab list when this runs.
        CategoryContentBean bean = getCurrentContentBean();
        if (bean == null) {
            if (presenter != null) {
                setStubVisibility(true, contentLoadingStub, progressBar);
                // Records the requesting tab, since selectedPosition can change before the
                // presenter answers.
                loadingPosition = selectedPosition;
                presenter.loadContent(menuId);
            }
        } else {
            // A cached bean is drawn at once with no new request.
            empty_retry_view.setVisibility(View.GONE);
            showContent2(bean);
        }
    }

    //缓存分类信息
    private void cacheContentBean(CategoryContentBean bean) {
        // Removing and re-adding at the same index replaces the slot and keeps the list size equal
        // to the tab count. loadingPosition, the tab that requested the bean, must be below that
        // size.
        if (contentBeans != null && bean != null) {
            contentBeans.remove(loadingPosition);
            contentBeans.add(loadingPosition, bean);
        }
    }

    //获取当前分类的缓存内容
    private CategoryContentBean getCurrentContentBean() {

        // Before any menu has arrived there is no cache, so every tab counts as not loaded.
        if (contentBeans == null) {
            return null;
        }
        // An index past the cache, for example after an empty menu, is treated as not loaded
        // instead of throwing.
        return selectedPosition < contentBeans.size() ? contentBeans.get(selectedPosition) : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and drops the reference; loadCategories and loadContent check for
        // null and skip their requests afterwards.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (contentBeans != null) {
            contentBeans.clear();
            contentAdapter = null;
        }
    }

    //二级分类界面
    public void showContent2(CategoryContentBean bean) {
        // A null bean leaves the grid as it was.
        if (bean == null) {
            return;
        }
        mListContent.setVisibility(View.VISIBLE);
        //修改二级界面头部
        CategoryHeaderBean headerBean = bean.getHeaderBean();
        if (headerBean != null) {
            // A header layout is inflated and added each time a bean with header data is shown;
            // its data is bound through setHeaderBean.
            View headerView = View.inflate(activity, R.layout.header_category_content, null);
            contentAdapter.addHeaderView(headerView);
            //绑定头部的数据
            contentAdapter.setHeaderBean(headerBean);
        } else {
            // A tab without header data removes any header left over from the previous tab.
            contentAdapter.removeHeaderView();
        }
        // goodsList is what getItemType and the item view holders read by position.
        contentAdapter.setData(bean.getGoodsList());
    }

    //选择的时候，商铺分类的偏移量
    public int getTabScrollOffset(int itemPosition) {
        // Only moving down the list scrolls; picking a tab at or above the current one returns 0.
        int offsetY = 0;
        if (itemPosition > selectedPosition) {
            //计算要滚动的y的增量
            //算出两个分类之间的ItemPosition,要滚动的偏移量
            //itemPosition相当于表中的行的下标
            int disDistance = Math.abs(itemPosition - tabLayoutManager.findFirstVisibleItemPosition());
            // Each row is taken to be as tall as the visible part of the first child: with first
            // visible tab 2, clicked tab 5 and 48 px rows, the offset is 3 × 48 = 144.
            Rect bound = new Rect();
            mListTab.getChildAt(0).getLocalVisibleRect(bound);
            for (int i = 0; i < disDistance; i++) {
                offsetY += bound.height();
            }
        }
        return offsetY;
    }

    //分类点击
    @OnClick({R.id.edit_category_search, R.id.edit_category_searchs, R.id.imageview_backs})
    @Override
    public void onClick(View v) {
        // Handles the three views bound by the generated binding plus the retry view wired in
        // initViews; both search ids open the same search screen with argument 9.
        int i = v.getId();
        if (i == R.id.edit_category_search) {
            //搜索
            ActivityRouter.openSearch(activity, 9);

        } else if (i == R.id.tv_re_laoad) {
            loadCategories();//初始化默认分类的数据
        } else if (i == R.id.edit_category_searchs) {
            //搜索
            ActivityRouter.openSearch(activity, 9);

        } else if (i == R.id.imageview_backs) {
            // The back button closes the hosting activity rather than only this fragment.
            getActivity().finish();
        }
    }

    //-----------分类 tab标签---------
    private class CategoryTabAdapter extends RecyclerView.Adapter {
        private List<CategoryMenuBean.DataBean> tabs;
        /**
         * Title colors for the selected and unselected tabs, parsed on every bind.
         */
        private String selectedColor = "#fd1d1d";
        private String normalColor = "#4c4c4c";

        public CategoryTabAdapter() {
        }

        /**
         * 一级分类选择的时候，刷新列表
         *
         * @param position
         */

        public void bindPosition(int position) {
            // Rebinds every row on the next layout, after onClick has set selectedPosition, so the
            // old tab loses the highlight and the new one gains it; bindTab reads selectedPosition
            // rather than the argument.
            notifyDataSetChanged();
        }


        //一级分类创建的界面
        public CategoryTabViewHolder createTabViewHolder(ViewGroup viewGroup, int
                viewType) {

            return new CategoryTabViewHolder(LayoutInflater.from(activity).inflate(R.layout.category_tab_item, viewGroup, false));
        }


        //一级分类
        public class CategoryTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public LinearLayout rootLayout;
            public TextView titleText;
            public View lineView;

            public CategoryTabViewHolder(View view) {
                super(view);
                this.lineView = view.findViewById(R.id.view_line);
                this.titleText = (TextView) view.findViewById(R.id.textview_category_tab);//标题
                this.rootLayout = (LinearLayout) view.findViewById(R.id.layout_category_tab_item_root);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Clicks on the already selected tab, or while the holder has no adapter position
                // (-1), are ignored.
                int position = getAdapterPosition();
                if (position == selectedPosition) {
                    return;
                }
                if (position < 0) {
                    return;
                }
                bindPosition(position);
                // The offset has to be computed before selectedPosition changes, because it
                // compares against the old selection.
                int offset = getTabScrollOffset(position);
                selectedPosition = position;
                mListTab.smoothScrollBy(0, offset);
                // tabs is non-null here, since rows exist only when getItemCount saw a list.
                CategoryMenuBean.DataBean bean = tabs.get(position);
                if (bean == null) {
                    return;
                }
                String menuId = bean.getId();
                loadContent(menuId);//加载选中分类的内容
            }
        }

        //显示数据源
        public void bindTab(CategoryTabViewHolder holder, int position) {
            CategoryMenuBean.DataBean bean = tabs.get(position);//获取分类基本的信息
            if (bean == null) {
                return;
            }
            holder.titleText.setText(bean.getName());

            // The selected tab shows its line, a white background and selectedColor; other tabs
            // hide the line but keep its space (INVISIBLE) and use the main background with
            // normalColor.
            if (selectedPosition == position) {
                //切换 数据
                holder.lineView.setVisibility(View.VISIBLE);
                holder.rootLayout.setBackgroundResource(android.R.color.white);
                holder.titleText.setTextColor(Color.parseColor(selectedColor));
            } else {
                holder.lineView.setVisibility(View.INVISIBLE);//不显示
                holder.rootLayout.setBackgroundResource(R.color.main_bg_color);
                holder.titleText.setTextColor(Color.parseColor(normalColor));
            }
        }

        /**
         * 设置部分的数据
         *
         * @param tabs
         */
        public void setTabs(List<CategoryMenuBean.DataBean> tabs) {
            // The list is kept by reference, and notifyDataSetChanged redraws all rows.
            this.tabs = tabs;
            notifyDataSetChanged();
        }

        //数据数量
        @Override
        public int getItemCount() {
            // No rows until showMenu supplies tabs.
            return this.tabs != null ? this.tabs.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindTab((CategoryTabViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTabViewHolder(parent, viewType);
        }
    }




    //---------商家分类的内容 网格适配器---------
    public class CategoryGoodsAdapter extends BaseRecyclerAdapter<CategoryGoodsBean> {
        private Context context;
        private CategoryHeaderBean headerBean = null;
        /**
         * The same list handed to the base adapter, kept here so getItemType and the view holders
         * can index it.
         */
        private List<CategoryGoodsBean> goodsList;

        /**
         * Returns false for a missing or empty list; otherwise position must be a valid index into
         * goodsList.
         */
        public boolean hasLabel(int position) {
            if (goodsList != null && goodsList.size() > 0) {
                return !CommonUtils.isEmpty(goodsList.get(position).lable);
            }
            return false;
        }

        @Override
        public void setData(List<CategoryGoodsBean> goodsList) {
            this.goodsList = goodsList;
            super.setData(goodsList);
        }

        @Override
        protected int getItemType(int position) {
            // Type 2 is a label row and 3 a normal goods cell, the same numbers
            // createItemViewHolder switches on; a null entry falls back to 3.
            int type = 3;
            CategoryGoodsBean bean = goodsList.get(position);
            if (bean == null) {
                return type;
            }
            return !CommonUtils.isEmpty(bean.lable) ? 2 : 3;
        }

        //绑定头布局
        public void setHeaderBean(CategoryHeaderBean headerBean) {
            this.headerBean = headerBean;
            // Rebinds all rows so the header holder reads the new headerBean.
            notifyDataSetChanged();
        }

        public CategoryGoodsAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected BaseViewHolder2 createHeaderViewHolder(ViewGroup parent) {

            return new CategoryHeadViewHolder(headerView);
        }

        public class CategoryHeadViewHolder extends BaseViewHolder2 implements View.OnClickListener {
            public ImageView logoImage;
            public TextView labelText;

            public CategoryHeadViewHolder(View view) {
                super(view);
                logoImage = (ImageView) view.findViewById(R.id.imageview_head_logo);
                labelText = (TextView) view.findViewById(R.id.textview_content_lable);
                logoImage.setOnClickListener(this);
                // Logo width is apiType / 1.4 and its height that width / 2.75; with apiType 1080
                // this gives 771 × 280.
                int apiType = (int) (AppCore.apiType / 1.4f);
                LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(apiType, (int) (apiType / 2.75f));
                parames.gravity = Gravity.CENTER;
                logoImage.setLayoutParams(parames);
            }

            @Override
            public void bindPosition(int pos) {
                // headerBean must be set before this binds; showContent2 sets it right after
                // adding the header view.
                String logo = CategoryGoodsAdapter.this.headerBean.head_img;
                String lable = CategoryGoodsAdapter.this.headerBean.lable;
                // Without a logo URL the image is removed from the layout; an empty label leaves
                // the previous text in place.
                if (!CommonUtils.isEmpty(logo)) {
                    ImageLoader.load(context, logo, this.logoImage);
                    this.logoImage.setVisibility(View.VISIBLE);
                } else {
                    this.logoImage.setVisibility(View.GONE);
                }
                if (!CommonUtils.isEmpty(lable)) {
                    this.labelText.setText(lable);
                }
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.imageview_head_logo:
                        // Type 1 opens the header's result in a category header screen; type 2
                        // opens type_detail as a web page titled with the label when type_detail
                        // is non-empty; any other type does nothing.
                        int type = CategoryGoodsAdapter.this.headerBean.type;
                        if (type == 2) {
                            String type_detail = CategoryGoodsAdapter.this.headerBean.type_detail;
                            String title = CategoryGoodsAdapter.this.headerBean.lable;
                            if (!CommonUtils.isEmpty(type_detail)) {
                                ActivityRouter.openGroupWeb(activity, type_detail, title, null);
                                return;
                            }
                            return;
                        } else if (type == 1) {
                            ActivityRouter.openCategoryHeader(activity, CategoryGoodsAdapter.this.headerBean.getResult());
                            return;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
            }
        }

        @Override
        protected BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // Any other view type yields null; getItemType only produces 2 or 3.
            switch (viewType) {
                case 2:
                    itemView = inflater.inflate(R.layout.header_category_content_lable, parent, false);
                    return new CategoryLabelViewHolder(itemView);
                case 3:
                    itemView = inflater.inflate(R.layout.category_content_item, parent, false);
                    return new CategoryItemViewHolder(itemView);
                default:
                    return null;
            }
        }

        public class CategoryLabelViewHolder extends BaseViewHolder2 {
            public TextView labelText;

            public CategoryLabelViewHolder(View view) {
                super(view);
                this.labelText = (TextView) view.findViewById(R.id.textview_content_lable);
            }

            @Override
            public void bindPosition(int pos) {
                String label = CategoryGoodsAdapter.this.goodsList.get(pos).lable;
                // An empty label leaves whatever text the recycled view already held.
                if (!CommonUtils.isEmpty(label)) {
                    this.labelText.setText(label);
                }
            }
        }

        //无标签的二级分类内容
        public class CategoryItemViewHolder extends BaseViewHolder2 implements View.OnClickListener {
            public ImageView logoImage;//商家的logo
            public TextView nameText;//商家的名字

            public CategoryItemViewHolder(View itemView) {
                super(itemView);
                this.logoImage = (ImageView) itemView.findViewById(R.id.imageview_category_logo);
                this.nameText = (TextView) itemView.findViewById(R.id.textview_category_name);
                // A square logo of apiType / 7.5 and names capped at apiType / 4; with 1080 these
                // are 144 px and 270 px.
                int apiType = (int) (AppCore.apiType / 7.5f);
                LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(apiType, apiType);
                parames.gravity = Gravity.CENTER_HORIZONTAL;
                logoImage.setLayoutParams(parames);
                nameText.setMaxWidth(AppCore.apiType / 4);
            }

            @Override
            public void bindPosition(int pos) {
                CategoryGoodsBean goodsBean = CategoryGoodsAdapter.this.goodsList.get(pos);
                String title = goodsBean.name;
                String logo = goodsBean.img;
                CommonUtils.log('i', "二级分类的名字---" + goodsBean.name);
                if (!CommonUtils.isEmpty(title)) {
                    this.nameText.setText(title);
                }
                // Without a logo URL a recycled view keeps its previous image.
                if (!CommonUtils.isEmpty(logo)) {
                    ImageLoader.load(activity, logo, R.drawable.img_shop_gray, R.drawable.img_shop_gray, this.logoImage);
                }
            }

            @Override
            protected void onItemClick(View v, int position) {
                // The click position counts the header row, so it is shifted down by one to index
                // goodsList: with a header, the first goods cell at position 1 maps to index 0.
                if (CategoryGoodsAdapter.this.hasHeader()) {
                    position--;
                }
                CategoryGoodsBean bean = CategoryGoodsAdapter.this.goodsList.get(position);
                ActivityRouter.openCategoryDetail(getActivity(), bean.id, bean.title);
            }

            @Override
            public void onClick(View v) {
            }
        }
    }


}
