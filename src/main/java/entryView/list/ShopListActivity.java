/*
 * Shows one shop's goods in a paged grid, with a header for postage text and coupons and a footer
 * link to a next shop. Each response given to onJsonReceived refreshes the header, coupon row and
 * footer and sets the page count. It replaces the list on page one and appends on later pages.
 * Pull-to-refresh, load-more and the next-shop link all request through ApiClient.getShopGoods,
 * reading the shared itemId, attachData and curPage fields. Item taps write click statistics into
 * statInfo before routing through ActivityRouter, and reportExposure turns visible adapter
 * positions into data indices for exposure reports.
 */
package entryView.list;

import adapter.ShopAdapter;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.PrefsUtils;
import common.ShareHelper;
import common.StatisticsReporter;

import cache.ConfigManager;
import api.ApiClient;

import java.util.List;

import javaBean.DataEntity;
import javaBean.ShareContentEntity;
import javaBean.ShopListInfo;

import manage.NineApplication;

import org.json.JSONObject;

import widget.ShopCouponView;

 public class ShopListActivity extends BaseListActivity {

 ImageView headerImage;
 TextView couponRightTag;
  /**
   * Bound by ShopListActivity_ViewBinding, which also sends its clicks to onClick; the other
   * header views are looked up by hand in initHeaderViews.
   */
  @BindView(R.id.shop_coupon_guide)
  ImageView mCouponGuide;
 TextView postageText;
 View headerLine;
 LinearLayout couponContainer;

 ShopAdapter shopAdapter;
 private TextView nextShopView;

 private Dialog guideDialog;

 /**
  * Both this and nextShop are set from the same getNext_shop() value on every response; onClick
  * reads nextShop.
  */
 private ShopListInfo.NextShopEntity pendingNextShop;
 private ShareContentEntity shareContent;
 private ShopListInfo.NextShopEntity nextShop;
 private View headerView;
 private View footerView2;
 private String specialId;
 private String attachData;
 private boolean switchViewState2;

 /**
  * shopAdapter must exist before initHeaderViews runs, because that method attaches the header and
  * footer to it.
  */
 @Override protected void initViews() {
  super.initViews();
  specialId = getIntent().getStringExtra("_id");
  attachData = getIntent().getStringExtra("attach");
  mIvSwitchView.setVisibility(View.GONE);
  mBtnShare.setVisibility(View.VISIBLE);
  recyclerView.setLayoutManager(gridLayoutManager);
  shopAdapter = new ShopAdapter();
  recyclerView.setAdapter(shopAdapter);
  addScrollListener();
  initHeaderViews();
  shopAdapter.setOnItemClickListener(this);
  shopAdapter.setOnLoadMoreListener(this, recyclerView);
  if (CommonUtils2.getNetworkType(this) == 0) {
   // setEmptyView with a layout id inflates against the adapter's RecyclerView, so the adapter is
   // bound to it first.
   if (shopAdapter.isRecyclerViewEmpty()) {
    shopAdapter.bindToRecyclerView(recyclerView);
   }
   shopAdapter.setEmptyView(R.layout.empty_view);
   View emptyView = shopAdapter.getEmptyView();
   // The reload id has no case in this class's switch, so only super.onClick acts on it.
   emptyView.findViewById(R.id.tv_re_laoad).setOnClickListener(this);
  }
  recyclerView.addOnScrollListener(new ShopScrollListener(this));
 }

 /**
  * The header and footer are inflated once and reused across responses. The footer stays hidden
  * until the first response makes it visible.
  */
 private void initHeaderViews() {
  headerView = View.inflate(this, R.layout.header_shop, null);
  headerLine = headerView.findViewById(R.id.line);
  couponRightTag = (TextView) headerView.findViewById(R.id.tv_coupon_right_tag);
  headerImage = (ImageView) headerView.findViewById(R.id.iv_header);
  postageText = (TextView) headerView.findViewById(R.id.tv_baoyou_info);
  couponContainer = (LinearLayout) headerView.findViewById(R.id.container_coupon);
  shopAdapter.setHeaderView(headerView);
  footerView2 = View.inflate(this, R.layout.common_footer, null);
  nextShopView = (TextView) footerView2.findViewById(R.id.tv_next_shop);
  nextShopView.setOnClickListener(this);
  footerView2.setVisibility(View.GONE);
  shopAdapter.setFooterView(footerView2);
 }

 // Reports exposure statistics for the goods items currently visible in the list.
 public void reportExposure() {
  // This is re-read on every call, so whichever layout manager the list is laid out with is
  // the one measured.
  switchViewState2 = recyclerView.getLayoutManager() == gridLayoutManager;

  // spanCount holds the adapter's total item count, header and footer included. Each branch below
  // compares it with first + visible to see whether the visible range reaches the end.
  int lastVisibleItemPos, firstVisibleItemPos, spanCount, leftVisibleCount;
  if (switchViewState2) {
   if (gridLayoutManager == null) return;
   leftVisibleCount = gridLayoutManager.getChildCount();//获取可见的item的个数
   firstVisibleItemPos = gridLayoutManager.findFirstVisibleItemPosition();
   lastVisibleItemPos = gridLayoutManager.findLastVisibleItemPosition();
   spanCount = gridLayoutManager.getItemCount();
  } else {
   if (linearLayoutManager == null) return;
   leftVisibleCount = linearLayoutManager.getChildCount();

   firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();

   lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
   spanCount = linearLayoutManager.getItemCount();
  }
  CommonUtils.log('i',
      "当前可见视图的个数--" + leftVisibleCount + "--当前第一个可见视图的位置--" + firstVisibleItemPos + "---头部的数量————" + shopAdapter.getHeaderLayoutCount()
          + "===lastvisibleitemcount==" + lastVisibleItemPos);
  if (shopAdapter == null) return;
  List<DataEntity> data = shopAdapter.getData();
  if (data == null || data.size() <= 0) return;
  int startPos, endPos;
  if (shopAdapter.getHeaderLayoutCount() > 0) {
   // With one header, first 0, 5 visible and 20 items: 0+5 < 20, so data indices 0..3 are
   // reported. The header fills one of the five visible slots.
   if (firstVisibleItemPos == 0) {
    if (firstVisibleItemPos + leftVisibleCount < spanCount) {
     startPos = 0;
     endPos = startPos + leftVisibleCount - 1;
    } else {
     startPos = 0;
     endPos = data.size();
    }
   } else {
    // For example, first 3, 6 visible, 20 items gives startPos 2 and endPos 8, so data indices
    // 2..7 are reported, shifted back by one for the header.
    if (leftVisibleCount + firstVisibleItemPos < spanCount) {
     //第一个可见视图点Pos不等于0,且显示区域最后一个RecycleItem的下标小于总共的item数量，
     //则startPos要减去一个titleView,endPos也要减去一个重叠的titleView
     startPos = firstVisibleItemPos - 1;
     endPos = startPos + leftVisibleCount;
    } else {
     //当前显示的item组合是包含footView

     //减去SectionHeader计算item的position,且不是重叠item，因此只要减去一个titleView
     firstVisibleItemPos--;
     startPos = firstVisibleItemPos;
     endPos = data.size();
    }
   }
  } else {
   // Without a header, a range that starts at 0 uses every visible child, so nothing is
   // subtracted.
   if (firstVisibleItemPos == 0) {
    if (firstVisibleItemPos + leftVisibleCount < spanCount) {
     startPos = 0;
     endPos = startPos + leftVisibleCount;
    } else {
     startPos = 0;
     endPos = data.size();
    }
   } else {
    if (leftVisibleCount + firstVisibleItemPos < spanCount) {
     firstVisibleItemPos--;
     startPos = firstVisibleItemPos;
     endPos = startPos + leftVisibleCount;
    } else {
     //当前显示的item组合是包含footView
     firstVisibleItemPos--;
     startPos = firstVisibleItemPos;
     endPos = data.size();
    }
   }
  }
  if (startPos < 0 || endPos < 0) return;
  // Only types 1 and 6 are reported, and the data index i is passed as the position.
  for (int i = startPos; i < endPos; i++) {
   CommonUtils.log('i', "当前可见视图的标题==" + CommonUtils2.decodeUrl(data.get(i).getTitle()) + "\n");
   if (data.get(i).getType() == 1 || data.get(i).getType() == 6) {
    StatisticsReporter.reportGoodsExposure(
        StatisticsReporter.buildStatInfo("goods_exposure", 1, 0, 0, 4, data.get(i).getType(), 0, 0, data.get(i).getPid() + "", i,
            data.get(i).getItem_id(), data.get(i).getBc_adzoneId()));
   }
  }
 }

 /**
  * Installs ShopSpanSizeLookup on the grid manager, so span sizes are set before any data arrives.
  */
 private void addScrollListener() {
  gridLayoutManager.setSpanSizeLookup(new ShopSpanSizeLookup(this));
 }

 @Override protected void initDatas() {
  super.initDatas();
  // Falls back to the R.string.shop text when no decoded title is present.
  mTvTitle.setText(CommonUtils.isEmpty(decodedTitle) ? getString(R.string.shop) : decodedTitle);
 }

 @Override protected void onDestroy() {
  super.onDestroy();
  // Clears the application-wide NineApplication.userId every time this screen is destroyed.
  NineApplication.userId = "";
 }

 @Override public void onJsonReceived(JSONObject response) {
  super.onJsonReceived(response);
  mIvSwitchView.setVisibility(View.GONE);
  if (mPtrFrame != null) {
   mPtrFrame.c();
  }
  if (!CommonUtils.isEmpty(decodedTitle)) {
   mTvTitle.setText(decodedTitle);
  }
  // The footer becomes visible once any response arrives, even one that fails below.
  footerView2.setVisibility(View.VISIBLE);
  String result = response.optString("result");
  // These early returns leave the list data untouched and fail a pending load-more.
  if (CommonUtils.isEmpty(result)) {
   shopAdapter.setEmptyView(R.layout.empty_view);
   if (curPage > 1) {
    curPage--;
    shopAdapter.loadMoreFail();
   }
   return;
  }
  ShopListInfo shopListInfo = JsonConverter.parseObject(result, ShopListInfo.class);
  if (shopListInfo == null) {
   shopAdapter.setEmptyView(R.layout.empty_view);
   couponRightTag.setVisibility(View.GONE);
   if (curPage > 1) {
    curPage--;
    shopAdapter.loadMoreFail();
   }
   return;
  }

  pendingNextShop = shopListInfo.getNext_shop();
  updateNextShopView();
  shareContent = shopListInfo.getShare_content();
  //处理头部的信息
  ShopListInfo.ShopEntity shop = shopListInfo.getShop();
  if (shop != null) {
   headerView.setVisibility(View.VISIBLE);
   if (!CommonUtils.isEmpty(shop.getPostage())) {
    postageText.setText(shop.getPostage());
    postageText.setVisibility(View.VISIBLE);
   } else {
    postageText.setVisibility(View.GONE);
   }
  } else {
   headerView.setVisibility(View.GONE);
  }
  nextShop = shopListInfo.getNext_shop();
  nextShopView.setVisibility(
      nextShop != null && !CommonUtils.isEmpty(nextShop.getId()) ? View.VISIBLE : View.GONE);
  // 优惠券
  if (shop != null && shop.getCoupon() != null && shop.getCoupon().size() > 0) {
   headerLine.setVisibility(View.VISIBLE);
   couponContainer.setVisibility(View.VISIBLE);
   mCouponGuide.setVisibility(View.VISIBLE);
   addCouponViews(shop.getCoupon(), couponContainer);
  } else {
   headerLine.setVisibility(View.GONE);
   couponContainer.setVisibility(View.INVISIBLE);
   mCouponGuide.setVisibility(View.GONE);
  }

  totalPages = shopListInfo.getAll_page();
  // For example, with all_page 3 and curPage 3, load-more is turned off and the footer is attached
  // again if it had been removed.
  if (curPage >= totalPages) {
   shopAdapter.setEnableLoadMore(false);
   shopAdapter.setOnLoadMoreListener(null, recyclerView);
   if (shopAdapter.getFooterLayoutCount() < 1) {
    shopAdapter.setFooterView(footerView2);
   }
  } else {
   shopAdapter.setOnLoadMoreListener(this, recyclerView);
   shopAdapter.setEnableLoadMore(true);
   shopAdapter.loadMoreComplete();
  }

  //数据加载
  if (curPage > 1) {
   shopAdapter.addData(shopListInfo.getData());
  } else {
   shopAdapter.setNewData(shopListInfo.getData());
  }
  // A new layout listener is added on every response.
  recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ShopLayoutListener(this));
 }

 private void addCouponViews(List<ShopListInfo.CouponEntity> couponEntities, LinearLayout parent) {
  // Clearing first keeps repeated responses from stacking coupon views. Coupons with a count below
  // 1 are marked unavailable but still get a click listener.
  parent.removeAllViews();
  for (ShopListInfo.CouponEntity couponEntity : couponEntities) {
   ShopCouponView couponView = new ShopCouponView(this);
   couponView.setOnClickListener(new CouponClickListener(this,couponEntity));
   if (couponEntity.getCouponNum() < 1) {
    couponView.markUnavailable();
   }
   couponView.setCouponName(couponEntity.getCouponCondition());
   couponView.setCouponPrice(String.valueOf(couponEntity.getCouponReducePrice()));
   parent.addView(couponView);
  }
 }

 @Override @OnClick({ R.id.imagebutton_share, R.id.shop_coupon_guide })
 public void onClick(View v) {
  super.onClick(v);
  switch (v.getId()) {
   case R.id.shop_coupon_guide:
    showGuideDialog();
    break;
   // The link is visible only when nextShop has an id. This switches the list to that shop from
   // page one, and the next response shows the new title.
   case R.id.tv_next_shop:
    curPage = 1;
    itemId = nextShop.getId();
    decodedTitle = nextShop.getSpecial();
    if (recyclerView != null) {
     recyclerView.scrollToPosition(0);
    }
    requestData();
    break;
   case R.id.imagebutton_share:
    // shareContent is null until a response carries share content.
    if (shareContent == null) {
     CommonUtils.showToast(this, "分享出现了点问题，暂时不能分享哦！");
     return;
    }
    ShareHelper.getInstance().showShareDialog(this, false, shareContent, null);
    break;
  }
 }

 /**
  * Sends the current itemId, attachData and curPage, so callers set curPage before calling.
  */
 private void requestData() {
  ApiClient.getShopGoods(itemId, attachData, curPage, this);
 }

 @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
  super.onItemClick(adapter, view, position);
  int type;
  // position indexes adapter.getData(), and statInfo's p is stored one-based.
  DataEntity entity = (DataEntity) adapter.getData().get(position);
  if ((entity.getType() == 1 || entity.getType() == 6) && ConfigManager.isCallTaobaoClient()) {
   if (mProgress != null) mProgress.setVisibility(View.VISIBLE);
  }
  // Type 2 leaves statInfo as it was, and types not matched below get an empty key.
  if (entity.getType() != 2) {
   type = entity.getType();
   String key = "";
   if (type == 1 || type == 6 || type == 30) key = "goods_click";
   if (type == 3) key = "shop_click";
   if (type == 4) key = "special_click";
   if (type == 7) key = "ztc_click";
   if (statInfo != null) {
    statInfo.setKey(key);
    statInfo.setP(position + 1);
    statInfo.setType(entity.getType());
    statInfo.setJ_id(entity.getPid() + "");
   }
  }
  ActivityRouter.openEntity(this, entity, statInfo, specialId);
 }

 private void updateNextShopView() {
  if (pendingNextShop != null && !CommonUtils.isEmpty(pendingNextShop.getId())) {
   nextShopView.setVisibility(View.VISIBLE);
   nextShopView.setText(R.string.go_next_special);
   nextShopView.setOnClickListener(this);
  } else {
   nextShopView.setVisibility(View.GONE);
  }
 }

 @Override public void onRefreshBegin(PtrFrameLayout ptrFrame) {
  // Resetting to page 1 makes onJsonReceived replace the list through setNewData.
  curPage = 1;
  ApiClient.getShopGoods(itemId, attachData, curPage, this);
 }

 private void showGuideDialog() {
  // Built on first use and reused afterward, anchored to the bottom of the window.
  if (guideDialog == null) {
   guideDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
   View shopGuide = LayoutInflater.from(this).inflate(R.layout.shop_guide, null);
   guideDialog.setContentView(shopGuide);
   Window dialogWindow = guideDialog.getWindow();
   dialogWindow.setGravity(Gravity.BOTTOM);
   WindowManager.LayoutParams lp = dialogWindow.getAttributes();
   dialogWindow.setAttributes(lp);
  }
  guideDialog.show();
 }

 public void closeGuide(View view) {
  if (guideDialog != null) {
   guideDialog.dismiss();
  }
 }

 @Override public void onLoadMoreRequested() {
  // When the network type is 0, the load fails without changing curPage. On the other path curPage
  // is raised before the request, and onJsonReceived lowers it again if the response is empty or
  // cannot be parsed.
  if (CommonUtils2.getNetworkType(this) == 0) {
   shopAdapter.loadMoreFail();
   return;
  }
  CommonUtils.log('e', "onLoadMoreRequested -- onLoadMoreRequestedcurPage =" + curPage + "all =" + totalPages);
  if (curPage >= totalPages) {
   shopAdapter.setEnableLoadMore(false);
   shopAdapter.setOnLoadMoreListener(null, recyclerView);
   if (shopAdapter.getFooterLayoutCount() < 1) {
    shopAdapter.setFooterView(footerView2);
   }
  } else {
   curPage++;
   requestData();
  }
 }
}
