/*
 * Binds search-ad entries into a RecyclerView through BaseMultiItemQuickAdapter, using one of two
 * row layouts: type 7 (item_search_ad_single_goods) or type 8 (item_search_ad_double_goods). One
 * boolean flag picks the layout for every row at once. The flag starts from the stored
 * "switch_view_state" preference and changes only through toggleViewState. convert casts each item
 * to SearchADListInfo.DataEntity, and bindItem fills the views for the holder's type, sizing
 * images from AppCore.apiType. Type 8 cells also get grid margins from their layout position.
 */
package adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.util.List;

import common.CommonUtils;
import common.CommonUtils2;
import common.PrefsUtils;
import javaBean.SearchADListInfo;
import manage.AppCore;
import network.ImageLoader;

public class SearchADListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * True gives every row type 8 and false gives type 7. It is read once from preferences in the
     * constructor and later changed only by toggleViewState.
     */
    private boolean switchViewState;


    public SearchADListAdapter(List data) {
        super(data);
        // The default is false, so with no stored value every row uses type 7.
        switchViewState = PrefsUtils.getBoolean(AppCore.appContext, "switch_view_state", false);
        // These type ids must match the values returned by getDefItemViewType and the cases
        // handled in bindItem.
        addItemType(7, R.layout.item_search_ad_single_goods);
        addItemType(8, R.layout.item_search_ad_double_goods);
    }

    @Override
    protected int getDefItemViewType(int position) {

        // The position is ignored. A change of the flag reaches only rows bound afterwards, so a
        // caller that toggles the layout must refresh the adapter for all rows to switch.
        if (switchViewState) {
            return 8;
        } else {
            return 7;
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // The cast throws ClassCastException if the list holds anything other than
        // SearchADListInfo.DataEntity.
        bindItem(baseViewHolder, (SearchADListInfo.DataEntity) item);
    }



    protected void bindItem(BaseViewHolder holder, SearchADListInfo.DataEntity item) {
        // This is the square image side for type 7: apiType / 2.5, truncated, so 1080 gives 432.
        // It is computed for both types but used only in case 7.
        int image = (int) (((double) AppCore.apiType) / 2.5);
        switch (holder.getItemViewType()) {
            case 7:
                RelativeLayout right_container =  holder.getView(R.id.right_container);
                ImageView imageView = holder.getView(R.id.iv_search_ad_pic);
                TextView descript = holder.getView(R.id.tv_descript);
                TextView title = holder.getView(R.id.tv_title);
                // A null item only hides the image; the title and description views are not
                // touched.
                if (item == null) {
                    imageView.setVisibility(View.GONE);
                } else {
                    RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    itemLayoutParams.width = image;
                    itemLayoutParams.height = image;
                    // The right column gets the same height as the image, so both sides of the row
                    // line up.
                    RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) right_container.getLayoutParams();
                    rightParams.height = image;
                    ImageLoader.load(mContext, item.getImg(), R.drawable.goods_default, R.drawable.goods_default, imageView);
                    // Each optional field is applied only when it is non-empty. Color.parseColor
                    // throws IllegalArgumentException on a malformed value, so the trimmed string
                    // must be a form it accepts, such as #RRGGBB.
                    if (!CommonUtils.isEmpty(item.getOdd_subtitle_color())) {
                        int color = Color.parseColor(item.getOdd_subtitle_color().trim());
                        GradientDrawable gd = new GradientDrawable();
                        gd.setColor(color);
                        // A 150 px corner radius fully rounds the ends of any label up to 300 px
                        // tall.
                        gd.setCornerRadius(150);
                        descript.setBackgroundDrawable(gd);
                    }

                    if (!CommonUtils.isEmpty(item.getOdd_subtitle())) {
                        descript.setText(CommonUtils2.decodeUrl(item.getOdd_subtitle()));
                    }
                    if (!CommonUtils.isEmpty(item.getOdd_title_color())) {
                        title.setTextColor(Color.parseColor(item.getOdd_title_color().trim()));
                    }
                    if (!CommonUtils.isEmpty(item.getOdd_title())) {
                        title.setText(CommonUtils2.decodeUrl(item.getOdd_title()));
                    }

                }
                break;
            case 8:
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                RelativeLayout itemRoot = holder.getView(R.id.item_root);
                // Margins come from setItemMargins, which casts item_root's params to
                // GridLayoutManager params. item_root must therefore be the cell root placed by a
                // GridLayoutManager.
                setItemMargins(holder, itemRoot);
                RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                // Type 8 images use integer division by 2, so apiType 1080 and 1081 both give a
                // 540 px square.
                int pic = AppCore.apiType / 2;
                itemLayoutParams.width = pic;
                itemLayoutParams.height = pic;

                ImageLoader.load(mContext, item.getImg(), R.drawable.goods_default, R.drawable.goods_default, iv_pic);
                // In this layout tv_title shows the subhead and tv_desctipt shows the title.
                holder.setText(R.id.tv_title, CommonUtils2.decodeUrl(item.getSubhead()))
                        .setText(R.id.tv_desctipt, CommonUtils2.decodeUrl(item.getTitle()));
                break;
        }
    }

    /**
     * Even layout positions get a 3 dp right margin and odd ones a 2 dp left margin, plus a 5 dp
     * top margin after the first row. The root's params must be GridLayoutManager params, or the cast throws.
     */
    private void setItemMargins(BaseViewHolder holder, RelativeLayout relativeLayout) {
        GridLayoutManager.LayoutParams itemLayoutParams = (GridLayoutManager.LayoutParams) relativeLayout.getLayoutParams();
        // Positions 0 and 1 form the first row and get no top margin. For example, position 4 gets
        // 5 dp top and 3 dp right, and position 5 gets 5 dp top and 2 dp left.
        if (holder.getLayoutPosition() % 2 == 0) {
            if (holder.getLayoutPosition() == 0) {
                itemLayoutParams.setMargins(0, 0, CommonUtils.dpToPx(mContext, 3), 0);
            } else {
                itemLayoutParams.setMargins(0, CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 3), 0);
            }
        } else {
            if (holder.getLayoutPosition() == 1) {
                itemLayoutParams.setMargins(CommonUtils.dpToPx(mContext, 2), 0, 0, 0);
            } else {
                itemLayoutParams.setMargins(CommonUtils.dpToPx(mContext, 2), CommonUtils.dpToPx(mContext, 5), 0, 0);
            }
        }
    }


    public void toggleViewState() {
        // This only flips the field. It does not write the preference back and does not rebind any
        // row.
        switchViewState = !switchViewState;
    }

    public boolean isSwitchViewState() {
        return switchViewState;
    }

    public boolean isRecyclerViewEmpty() {
        // Returns true while getRecyclerView() is null, so it tests whether the adapter is
        // attached, not how many items it holds.
        return getRecyclerView() == null;
    }
}
