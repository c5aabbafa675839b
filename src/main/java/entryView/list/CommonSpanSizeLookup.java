package entryView.list;

import android.support.v7.widget.GridLayoutManager;

class CommonSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{
    final CommonListActivity activity;

    CommonSpanSizeLookup(CommonListActivity commonListActivity) {
        this.activity=commonListActivity;
    }

    @Override
    public int getSpanSize(int position) {

        // 头部和底部占满一行
        boolean headerOrFooter = position==0&&activity.adapter.getHeaderLayoutCount()>0;
        // The last position always gets gridLayoutManager.getSpanCount(), footer or not. Position 0 gets it
        // only when a header exists. Every other position takes 1.
        headerOrFooter = position==activity.adapter.getItemCount()-1||headerOrFooter?true:false;
        if (headerOrFooter){
            return activity.gridLayoutManager.getSpanCount();
        }

        return  1;
    }


}
