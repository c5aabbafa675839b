package entryView.list;

import android.support.v7.widget.GridLayoutManager;

class ShopSpanSizeLookup  extends GridLayoutManager.SpanSizeLookup{
    final ShopListActivity activity;

    ShopSpanSizeLookup(ShopListActivity shopListActivity) {
        this.activity=shopListActivity;
    }

    @Override
    public int getSpanSize(int position) {

        // 头部和底部占满一行
        boolean headerOrFooter = position==0&&activity.shopAdapter.getHeaderLayoutCount()>0;
        // Since && binds before ||, the last position gets gridLayoutManager.getSpanCount() only when a
        // footer exists. This differs from the common lookup. Items of view type 19 also get
        // gridLayoutManager.getSpanCount().
        headerOrFooter = position==activity.shopAdapter.getItemCount()-1&&activity.shopAdapter.getFooterLayoutCount()>0||headerOrFooter?true:false;
        if (headerOrFooter){
            return activity.gridLayoutManager.getSpanCount();
        }
        // 类型19的条目也占满一行
        if (activity.shopAdapter.getItemViewType(position)== 19){
            return activity.gridLayoutManager.getSpanCount();
        }else {
            return  1;
        }

}
}
