/*
 * Shows the goods of one topic activity as a grouped, multi-layout list. initViews reads the
 * intent extras and wires up the adapter, footer, span lookup, offline empty view and scroll
 * listener. requestData always asks ApiClient.getActiveGoods for page 1, with this screen as the
 * callback. onJsonReceived flattens the response groups into one list, puts a logo marker entry
 * before each group's goods when there are two or more groups, builds a header of one to four
 * images and replaces the adapter data. Header image taps scroll to a group's marker, and item
 * taps report a click stat and open the item.
 */
package entryView.list;

import adapter.SpecialAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiClient;

import butterknife.OnClick;

import cache.ConfigManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.ShareHelper;
import common.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

import javaBean.ActivityListInfo;
import javaBean.DataEntity;
import javaBean.ShareContentEntity;

import manage.AppCore;
import manage.NineApplication;

import network.ImageLoader;

import org.json.JSONObject;

/**
 * Description:  专题商品列表
 *实现自己的多布局
 */
public class SpecialListActivity extends BaseListActivity {
    SpecialAdapter adapter;
    /**
     * Replaced on each parsed response and null until the first one; while it is null the share
     * button only shows a toast.
     */
    private ShareContentEntity shareContent;
    private String activityId;//活动id
    private String attachData;//附加参数
    /**
     * Holds the next-activity button and stays GONE until a response or a request failure arrives.
     */
    private View footerView3;//底部脚布局
    /**
     * Read by updateNextButton and by the tv_next_shop click, which switches this screen to that
     * activity.
     */
    private ActivityListInfo.NextActiveEntity nextActive;//下一个活动


    @Override
    protected void initViews() {
        super.initViews();
        // Passed to ActivityRouter.openEntity on item clicks. The request itself uses the
        // inherited itemId.
        activityId = getIntent().getStringExtra("_id");
        // Forwarded unchanged as the extra argument of every getActiveGoods request.
        attachData = getIntent().getStringExtra("attach");
        mBtnShare.setVisibility(View.VISIBLE);
//多布局
        adapter = new SpecialAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.toggleLayout();


        loadActivityInfo();//设置每项所占列数
//条目的点击事件
        adapter.setOnItemClickListener(this);

        // Inflated without a parent and hidden right after it becomes the footer, so the list
        // shows no footer until onJsonReceived or onJsonCodeReceived makes it visible.
        footerView3 = View.inflate(this, R.layout.common_footer, null);
        adapter.setFooterView(footerView3);
        footerView3.setVisibility(View.GONE);
//切换视图按钮
        mIvSwitchView.setVisibility(View.GONE);
        mProgressTextBar.setVisibility(View.INVISIBLE);
//无网
        if (CommonUtils2.getNetworkType(this) == 0) {
            // When CommonUtils2 reports network type 0, the adapter is first bound to the
            // RecyclerView if it is still empty, which gives setEmptyView(int) a RecyclerView to
            // inflate the empty layout into.
            if (adapter.isRecyclerViewEmpty()) {
                adapter.bindToRecyclerView(recyclerView);
            }
            adapter.setEmptyView(R.layout.empty_view);
            // The reload button reports to this screen's onClick. The switch there has no case for
            // it, so only the super.onClick call can act on it.
            adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);

        }

//滑动监听
        recyclerView.addOnScrollListener(new SpecialListScrollListener(this));
    }

    /**
     * 上报曝光(监听当前可见的view，直接上报可见的view，)
     */

    public void reportExposure() {
        // Before the first layout there is nothing to measure, so the method returns early with no
        // report.
        if (gridLayoutManager == null) {
            return;
        }
//当前可见的视图个数
        int visibleChildCount = gridLayoutManager.getChildCount();
//当前可见视图最第一个可见的位置，
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
//当前最后一个可见视图
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
//数据的总个数
        int itemCount = gridLayoutManager.getItemCount();

        CommonUtils.log('i', "当前可见视图的个数--" + visibleChildCount + "--当前第一个可见视图的位置--" + firstVisibleItemPosition + "---头部的数量————" + adapter.getHeaderLayoutCount() + "===lastvisibleitemcount==" + lastVisibleItemPosition);
        if (adapter == null) {
            return;
        }
        // Indices below are into this data list, which includes the logo marker entries as well as
        // goods.
        List<DataEntity> dataEntities = adapter.getData();
        if (dataEntities == null || dataEntities.size() <= 0) {
            return;
        }

        int startPosition = 0;//起始的位置
        int endPosition = 0;//结束的位置

        // Converts visible adapter positions into data indices. With a header, adapter position p
        // is data index p-1. For example, first visible 5 with 6 children and 30 items gives data
        // 4 up to, but not including, 10. With the header on screen (first visible 0), one child
        // is the header, so 8 children give data 0 to 6.
        if (adapter.getHeaderLayoutCount() > 0) {
            if (firstVisibleItemPosition == 0) {
                // When the visible run reaches the last adapter item, the end is the data size, so
                // the footer slot is never used as a data index.
                if ((firstVisibleItemPosition + visibleChildCount) >= itemCount) {
                    startPosition = 0;
                    endPosition = dataEntities.size();
                } else {
                    startPosition = 0;
                    endPosition = visibleChildCount - 1;
                }

            } else {
                if ((firstVisibleItemPosition + visibleChildCount) >= itemCount) {
                    startPosition = firstVisibleItemPosition - 1;
                    endPosition = dataEntities.size();
                } else {
                    startPosition = firstVisibleItemPosition - 1;
                    endPosition = firstVisibleItemPosition - 1 + visibleChildCount;
                }
            }
        } else {
            // With no header, adapter positions equal data indices, e.g. first visible 3 with 5
            // children gives data 3 to 7.
            if (firstVisibleItemPosition == 0) {
                if ((firstVisibleItemPosition + visibleChildCount) >= itemCount) {
                    startPosition = 0;
                    endPosition = dataEntities.size();
                } else {
                    startPosition = 0;
                    endPosition = 0 + visibleChildCount;
                }

            } else {
                if ((firstVisibleItemPosition + visibleChildCount) >= itemCount) {
                    startPosition = firstVisibleItemPosition;
                    endPosition = dataEntities.size();
                } else {
                    startPosition = firstVisibleItemPosition;
                    endPosition = firstVisibleItemPosition + visibleChildCount;
                }
            }
        }
        // An empty layout reports first visible position -1, which makes startPosition -1 or -2;
        // this guard stops the loop from indexing the list with it.
        if (startPosition < 0 || endPosition < 0) {
            return;
        }

        for (int i = startPosition; i < endPosition; i++) {
//在这里判断，上报
            if (dataEntities.get(i).getType() == 1 || dataEntities.get(i).getType() == 6) {
                // Defaults used when statInfo is null: channel 1, menu and sub menu 0.
                int channel = 1;
                int menuId = 0;
                int subMenuId = 0;
                if (statInfo != null) {
                    if ("" + statInfo.getChannel() != null) {
                        channel = statInfo.getChannel();
                    }
                    if ("" + statInfo.getMenu_id() != null) {
                        menuId = statInfo.getMenu_id();
                    }
                    if ("" + statInfo.getSub_menu_id() != null) {
                        subMenuId = statInfo.getSub_menu_id();
                    }
                }
                // The reported position is i, the raw data index that counts logo markers, unlike
                // the logo-free position onItemClick reports.
                StatisticsReporter.reportGoodsExposure(StatisticsReporter.buildStatInfo("goods_exposure",
                        channel, menuId, subMenuId, 4,
                        dataEntities.get(i).getType(), 0, 0, dataEntities.get(i).getPid() + "", i, dataEntities.get(i).getItem_id(), dataEntities.get(i).getBc_adzoneId()));
            }
        }
    }


    /**
     * 解析网络解析(多布局的数据)
     */
    @Override
    public void onJsonReceived(JSONObject response) {
        if (mPtrFrame != null) {
            mPtrFrame.c();
        }
        // The footer appears on every response, even one whose result is blank and leaves the list
        // untouched.
        footerView3.setVisibility(View.VISIBLE);
        String resultArray = response.optString("result");
        // A blank result or unparsable info returns early, so the current list, header and share
        // content stay as they were.
        if (CommonUtils.isEmpty(resultArray))
            return;
        if (!CommonUtils.isEmpty(decodedTitle)) {
            mTvTitle.setText(decodedTitle);
        }
        ActivityListInfo info =
                JsonConverter.parseObject(resultArray, ActivityListInfo.class);
        if (info == null) {
            return;
        }
        shareContent = info.getShare_content();
        totalPages = info.getAll_page();

        List<ActivityListInfo.DataEntitys> listData = info.getData();
//添加多布局
        List<DataEntity> datas = new ArrayList<>();
        // Flattens the groups in order, e.g. group A with 3 goods and group B with 2 gives [logoA,
        // a1, a2, a3, logoB, b1, b2].
        for (int i = 0; i < listData.size(); i++) {
            ActivityListInfo.DataEntitys dataEntitys = listData.get(i);
            DataEntity datBean = new DataEntity();

//通过数据来判断是否有logo，以及进行广告位的轮播显示
            if (listData.size() > 1) {
                // Marker entries are added only when there are two or more groups. A single group
                // contributes its goods alone, so isLogo-based counting finds no markers.
                datBean.setLogo(true);
                datBean.setLogo(dataEntitys.getLogo());
                datBean.setLocation(dataEntitys.getLocation());
                datas.add(datBean);
            }

            if (dataEntitys.getChild() != null && dataEntitys.getChild().size() > 0) {
                for (DataEntity d : dataEntitys.getChild()) {
                    datas.add(d);
                }
            }
        }
//设置Head
        setupHeader(info);
//获取下一个活动id
        nextActive = info.getNext_active();
        // Must run after nextActive is replaced so that the button reflects the activity in this
        // response.
        updateNextButton();
        // Replaces all data; requests are always for page 1, so nothing is appended.
        adapter.setNewData(datas);
        // Hands a SpecialListLayoutListener to the view tree's global layout callbacks after the
        // new data is set.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new SpecialListLayoutListener(this));
    }

    /**
     * Shows the next button only when the next activity has a non-empty id. Because of this, a tap
     * on it always finds nextActive set.
     */
    private void updateNextButton() {
        TextView tvNextShop = (TextView) footerView3.findViewById(R.id.tv_next_shop);
        if (nextActive == null || CommonUtils.isEmpty(nextActive.getId())) {
            tvNextShop.setVisibility(View.GONE);
        } else {
            tvNextShop.setVisibility(View.VISIBLE);
            tvNextShop.setText(R.string.go_next_special);
            tvNextShop.setOnClickListener(this);
        }


    }


    /**
     * 设置活动专题页的Head
     */
    private void setupHeader(ActivityListInfo info) {
        // Without an active entity it returns before removeAllHeaderView, so any header from an
        // earlier response stays.
        if (info.getActive() == null) {
            return;
        }
        List<ActivityListInfo.DataEntitys> data = info.getData();
        LinearLayout headerView = null;
        // The number of groups picks the header layout. With 0 groups or more than 4, old headers
        // are removed and none is added.
        if (data.size() == 4) {
            //头部是四张图
            headerView = (LinearLayout) buildFourItemHead(info.getActive(), data);
        } else if (data.size() == 3) {
            //头部是三张图
            headerView = (LinearLayout) buildThreeItemHead(info, data);
        } else if (data.size() == 2) {
            //头部是两张图
            headerView = (LinearLayout) buildTwoItemHead(info, data);
        } else if (data.size() == 1) {
            //头部是一张图
            headerView = (LinearLayout) buildOneItemHead(info.getActive());
        }
        adapter.removeAllHeaderView();
        if (headerView != null) {
            adapter.addHeaderView(headerView);
        }
    }


    /**
     * Builds a banner over two tiles that map to logo markers 1 and 2 in onClick.
     */
    private View buildTwoItemHead(ActivityListInfo info, List<ActivityListInfo.DataEntitys> data) {
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.activity_topic_item_head_two, null);
        ImageView ivBanner = (ImageView) headerView.findViewById(R.id.iv_topic_two_head_banner);
        ImageView ivLeft = (ImageView) headerView.findViewById(R.id.iv_two_left);
        ImageView ivRight = (ImageView) headerView.findViewById(R.id.iv_two_right);

        LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams)
                ivLeft.getLayoutParams();
        LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams)
                ivRight.getLayoutParams();
        // Each tile is a square of AppCore.apiType / 2, e.g. 1080 gives 540 by 540.
        paramsLeft.width = AppCore.apiType / 2;
        paramsLeft.height = AppCore.apiType / 2;
        paramsRight.width = AppCore.apiType / 2;
        paramsRight.height = AppCore.apiType / 2;

        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
//头部图片
        loadBanner(info.getActive(), ivBanner);
//数据更新
        for (int i = 0; i < data.size(); i++) {
            ActivityListInfo.DataEntitys dataEntitys = data.get(i);
            dataEntitys.getImgUrl();
            if (i == 0) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), ivLeft);
            }
            if (i == 1) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), ivRight);
            }
        }

        return headerView;
    }

    /**
     * Builds a banner over one tall left tile and two stacked right tiles, mapped to logo markers
     * 1, 2 and 3 in onClick.
     */
    private View buildThreeItemHead(final ActivityListInfo info, List<ActivityListInfo.DataEntitys> data) {
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.activity_topic_item_head_three, null);
        ImageView ivBanner = (ImageView) headerView.findViewById(R.id.iv_topic_three_head_banner);
        ImageView ivLeft = (ImageView) headerView.findViewById(R.id.iv_three_left);
        ImageView ivRightTop = (ImageView) headerView.findViewById(R.id.iv_three_right_top);
        ImageView ivRightBottom = (ImageView) headerView.findViewById(R.id.iv_three_right_bottom);
        LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams)
                ivLeft.getLayoutParams();
        LinearLayout.LayoutParams paramsRightTop = (LinearLayout.LayoutParams)
                ivRightTop.getLayoutParams();
        LinearLayout.LayoutParams paramsRightBottom = (LinearLayout.LayoutParams)
                ivRightBottom.getLayoutParams();
        // Sizes from AppCore.apiType: with 1080 the left tile is 360 wide and 720 plus 4dp high,
        // while each right tile is 720 by 360. The left height therefore matches the two right
        // tiles stacked, plus 4dp.
        paramsLeft.width = AppCore.apiType / 3;
        paramsLeft.height = AppCore.apiType - paramsLeft.width + CommonUtils.dpToPx(this, 4);
        paramsRightTop.width = AppCore.apiType - paramsLeft.width;
        paramsRightTop.height = AppCore.apiType / 3;
        paramsRightBottom.width = AppCore.apiType - paramsLeft.width;
        paramsRightBottom.height = AppCore.apiType / 3;

        ivLeft.setOnClickListener(this);
        ivRightTop.setOnClickListener(this);
        ivRightBottom.setOnClickListener(this);
//头部图片
        loadBanner(info.getActive(), ivBanner);
//图片加载
        for (int i = 0; i < data.size(); i++) {
            ActivityListInfo.DataEntitys dataEntitys = data.get(i);
            dataEntitys.getImgUrl();
            if (i == 0) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), R.drawable.img_three_left, R.drawable.img_three_left, ivLeft);
            }
            if (i == 1) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), R.drawable.img_three_right, R.drawable.img_three_right, ivRightTop);
            }
            if (i == 2) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), R.drawable.img_three_right, R.drawable.img_three_right, ivRightBottom);
            }
        }

        return headerView;
    }

    /**
     * Builds a banner with the postage tip and days texts, each shown only when non-empty. It has
     * no tap targets, since a single group adds no logo markers to scroll to.
     */
    private View buildOneItemHead(ActivityListInfo.ActiveEntity active) {
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.activity_topic_item_head_one, null);
        ImageView ivBanner = (ImageView) headerView.findViewById(R.id.iv_topic_one_head_banner);
        TextView tvBaoyouInfo = (TextView) headerView.findViewById(R.id.tv_baoyou_info);
        TextView tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        if (!CommonUtils.isEmpty(active.getPostage_tip())) {
            tvBaoyouInfo.setVisibility(View.VISIBLE);
            tvBaoyouInfo.setText(active.getPostage_tip());
        } else {
            tvBaoyouInfo.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmpty(active.getDays())) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(active.getDays());
        } else {
            tvTime.setVisibility(View.GONE);
        }

//头部图片
        loadBanner(active, ivBanner);

        return headerView;
    }

    /**
     * Builds a banner over a two-by-two grid whose tiles map to logo markers 1 to 4 in reading
     * order in onClick.
     */
    private View buildFourItemHead(ActivityListInfo.ActiveEntity active, List<ActivityListInfo.DataEntitys> data) {
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.activity_topic_item_head_four, null);
//定位布局按钮
        ImageView ivLeftTop = (ImageView) headerView.findViewById(R.id.iv_four_left_top);
        ImageView ivRightTop = (ImageView) headerView.findViewById(R.id.iv_four_right_top);
        ImageView ivLeftBottom = (ImageView) headerView.findViewById(R.id.iv_four_left_bottom);
        ImageView ivRightBottom = (ImageView) headerView.findViewById(R.id.iv_four_right_bottom);
        LinearLayout.LayoutParams paramsLeftTop = (LinearLayout.LayoutParams)
                ivLeftTop.getLayoutParams();
        LinearLayout.LayoutParams paramsRightTop = (LinearLayout.LayoutParams)
                ivRightTop.getLayoutParams();
        LinearLayout.LayoutParams paramsLeftBottom = (LinearLayout.LayoutParams)
                ivLeftBottom.getLayoutParams();
        LinearLayout.LayoutParams paramsRightBottom = (LinearLayout.LayoutParams)
                ivRightBottom.getLayoutParams();
        // The division is integer first, so with 1080 each height is (int)(540 * 0.71) = 383.
        // Widths keep their layout values.
        paramsLeftTop.height = (int) ((AppCore.apiType / 2) * 0.71);
        paramsRightTop.height = (int) ((AppCore.apiType / 2) * 0.71);
        paramsLeftBottom.height = (int) ((AppCore.apiType / 2) * 0.71);
        paramsRightBottom.height = (int) ((AppCore.apiType / 2) * 0.71);

        ivLeftTop.setOnClickListener(this);
        ivRightTop.setOnClickListener(this);
        ivLeftBottom.setOnClickListener(this);
        ivRightBottom.setOnClickListener(this);

//头部图片
        loadBanner(active, (ImageView) headerView.findViewById(R.id.iv_topic_four_head_banner));
        // Tiles are filled by group index 0 to 3; any other index is ignored.
        for (int i = 0; i < data.size(); i++) {
            ActivityListInfo.DataEntitys dataEntitys = data.get(i);
            dataEntitys.getImgUrl();
            if (i == 0) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), ivLeftTop);
            }
            if (i == 1) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), ivRightTop);
            }
            if (i == 2) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), ivLeftBottom);
            }
            if (i == 3) {
                ImageLoader.load(NineApplication.getInstance(), dataEntitys.getImgUrl(), ivRightBottom);
            }
        }

        return headerView;
    }

    /**
     * 设置头部横幅图片，没有图片时隐藏
     */
    private void loadBanner(ActivityListInfo.ActiveEntity active, ImageView iv_topic_two_head_banner) {
        // The new params are set before the empty check, so even a hidden banner gets the full
        // width and AppCore.apiType / 3 height.
        iv_topic_two_head_banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppCore.apiType / 3));
        if (active == null || CommonUtils.isEmpty(active.getTop_img())) {
            iv_topic_two_head_banner.setVisibility(View.GONE);
        } else {
            ImageLoader.load(this, active.getTop_img(), R.drawable.brand_goods_default, R.drawable.brand_goods_default, iv_topic_two_head_banner);
            iv_topic_two_head_banner.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Installs SpecialListSpanSizeLookup on the inherited gridLayoutManager, which must already
     * exist when initViews calls this.
     */
    private void loadActivityInfo() {
//重新设置列表每一列的占比
        gridLayoutManager.setSpanSizeLookup(new SpecialListSpanSizeLookup(this));
    }

    /**
     * 请求失败时显示底部布局并提示网络错误
     */
    @Override
    public void onJsonCodeReceived(String url, int errorNo) {
        // The footer is shown on failure too, so the next-activity area still appears after the
        // error toast.
        super.onJsonCodeReceived(url, errorNo);
        footerView3.setVisibility(View.VISIBLE);
        CommonUtils.showToast(this, getString(R.string.net_error));
    }

    /**
     * Mothod to deal with all click events.
     */
    @OnClick({R.id.iv_switch_view, R.id.imagebutton_share})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.imagebutton_share:
//分享
                if (shareContent == null) {
                    CommonUtils.showToast(this, "没有获取到分享信息，暂时不能分享哦！建议刷新后重试");
                    return;
                }
                ShareHelper.getInstance().showShareDialog(this, false, shareContent, null);
                break;

            // Tiles map to logo marker ordinals in reading order: left or top-left 1, right or
            // top-right 2, bottom-left of four and bottom-right of three 3, bottom-right of four
            // 4.
            case R.id.iv_four_right_top://右上
            case R.id.iv_three_right_top:
            case R.id.iv_two_right:
                scrollToItem(findLogoLocation(2));
                break;

            case R.id.iv_four_right_bottom://右下位置
                scrollToItem(findLogoLocation(4));
                break;

            case R.id.iv_four_left_top://左上
            case R.id.iv_three_left:
            case R.id.iv_two_left:
                scrollToItem(findLogoLocation(1));
                break;
            case R.id.iv_four_left_bottom://左下
            case R.id.iv_three_right_bottom:
                scrollToItem(findLogoLocation(3));
                break;
//切换视图
            case R.id.iv_switch_view:
                switchView();
                break;
//下一个活动商品逻辑
            case R.id.tv_next_shop:
                // Pointing itemId and decodedTitle at the next activity means the next requestData
                // fetches it, and onJsonReceived shows its title. The list is reset to the top
                // first.
                curPage = 1;
                itemId = nextActive.getId();
                decodedTitle = nextActive.getTitle();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
//以到达刷新效果
                mPtrFrame.d();
                break;
        }
    }

    /**
     * 根据不同的位置，找出实际的logo位置
     */
    private int findLogoLocation(int logoLocation) {

        for (int i = 0, length = adapter.getData().size(), count = 0; i < length; i++) {
            DataEntity dataEntity = adapter.getData().get(i);
            if (dataEntity.isLogo()) {
                count++;
            }
            // count only rises on marker entries, so it first equals logoLocation on the n-th
            // marker itself.
            if (count == logoLocation && dataEntity.getLocation() != 0) {
                return dataEntity.getLocation();
            }
        }
        return logoLocation;
    }

    /**
     * 直接定位到第几个item
     */
    private void scrollToItem(int logoCurrent) {
        int count = 0;
        for (int i = 0, length = adapter.getData().size(); i < length; i++) {
            DataEntity dataEntity = adapter.getData().get(i);
            if (dataEntity.isLogo()) {
                count++;
            }
            if (count == logoCurrent) {
                logoCurrent = i;
                break;
            }
        }
        // Adds 1 to skip the header at adapter position 0, so index 3 scrolls to position 4.
        logoCurrent++;
        // The layout manager that scrolls depends on adapter.isGridMode(), which initViews toggles.
        if (adapter.isGridMode()) {
            gridLayoutManager.scrollToPositionWithOffset(logoCurrent, 0);
        } else {
            linearLayoutManager.scrollToPositionWithOffset(logoCurrent, 0);
        }
    }

    private void switchView() {
    }


    //列表条目的监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        DataEntity item = (DataEntity) adapter.getData().get(position);
        // Taps on logo marker entries do nothing.
        if (item.isLogo())
            return;
        if (item.getType() == 1 || item.getType() == 6) {
            // For goods of type 1 or 6, the progress view is shown when the ConfigManager check
            // passes.
            if (ConfigManager.isCallTaobaoClient()) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.VISIBLE);
                }
            }
        }
        List<DataEntity> entities = adapter.getData();
        int realPos = position;
        // realPos removes the markers that come before the tap, e.g. tapping b1 at index 4 of
        // [logoA, a1, a2, logoB, b1] gives realPos 2 and reported position 3.
        for (int i = 0; i < position; i++) {
            if (entities.get(i).isLogo()) {
                realPos--;
            }
        }

        if (statInfo != null) {
            statInfo.setKey("goods_click");
            statInfo.setP(realPos + 1);
            statInfo.setType(item.getType());
            statInfo.setGood_type(item.getType());
            statInfo.setJ_id(item.getPid() + "");
            statInfo.setItem_id(item.getItem_id());
            statInfo.setBc_adzoneId(item.getBc_adzoneId());
        }
        StatisticsReporter.reportStat(statInfo);

        ActivityRouter.openEntity(this, item, statInfo, activityId);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

        // A refresh keeps the sort the sort view currently shows; with no sort view it requests
        // without sorting.
        if (sortView != null) {
            requestData(sortView.getSortKeyState(), sortView.getSortValueState());

        } else {
            requestData(null, null);
        }
    }

    @Override
    protected void requestData(String sortKey, String sortValue) {
        // Every request, sorted or refreshed, starts again from page 1 and passes this screen as
        // the callback for onJsonReceived or onJsonCodeReceived.
        curPage = 1;
        ApiClient.getActiveGoods(itemId, curPage, sortKey, sortValue, attachData, this);
    }

    @Override
    protected void onDestroy() {
        // Clears the application-wide NineApplication.userId once this screen is gone.
        super.onDestroy();
//        请求的userID
        NineApplication.userId = "";
    }

}
