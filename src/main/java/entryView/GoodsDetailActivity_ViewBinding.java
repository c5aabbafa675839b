/*
 * Binds GoodsDetailActivity's layout: the constructor looks up the close bar, cursor image,
 * integral tip and title, assigns them to the activity's fields, and attaches a numbered listener
 * to five clickable views it keeps here. unbind, allowed once, clears those fields and detaches
 * every listener.
 */
package entryView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xg.bjkjby.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    private GoodsDetailActivity target;
    private View viewClose;
    private View viewCursor;
    private View viewIntegralTips;
    private View viewBack;
    private View viewShare;

    /**
     * Lookups throw when an id is missing or has another type; layout_close comes from
     * layout_detail_close and mImageViewCursor from imageview_cursor.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View view) {
        this.target = target;

        View closeView = butterknife.internal.Utils.findRequiredView(view, R.id.layout_detail_close, "field 'layout_close' and method 'onClick'");
        target.layout_close = butterknife.internal.Utils.castView(closeView, R.id.layout_detail_close, "field 'layout_close'", LinearLayout.class);
        this.viewClose = closeView;
        viewClose.setOnClickListener(new GoodsDetailButtonClick1(this, target));

        View cursorView = butterknife.internal.Utils.findRequiredView(view, R.id.imageview_cursor, "field 'mImageViewCursor' and method 'onClick'");
        target.mImageViewCursor = butterknife.internal.Utils.castView(cursorView, R.id.imageview_cursor, "field 'mImageViewCursor'", ImageView.class);
        this.viewCursor = cursorView;
        viewCursor.setOnClickListener(new GoodsDetailButtonClick2(this, target));

        View integralTipsView = butterknife.internal.Utils.findRequiredView(view, R.id.tv_integral_tips, "field 'tv_integral_tips' and method 'onClick'");
        target.tv_integral_tips = butterknife.internal.Utils.castView(integralTipsView, R.id.tv_integral_tips, "field 'tv_integral_tips'", TextView.class);
        this.viewIntegralTips = integralTipsView;
        viewIntegralTips.setOnClickListener(new GoodsDetailButtonClick3(this, target));

        target.textview_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textview_title, "field 'textview_title'", TextView.class);
        // imageview_back and imageview_goods_share are bound only for clicks, so these stored
        // views are the only way unbind can detach their listeners.
        this.viewBack = butterknife.internal.Utils.findRequiredView(view, R.id.imageview_back, "method 'onClick'");
        viewBack.setOnClickListener(new GoodsDetailButtonClick4(this, target));

        this.viewShare = butterknife.internal.Utils.findRequiredView(view, R.id.imageview_goods_share, "method 'onClick'");
        viewShare.setOnClickListener(new GoodsDetailButtonClick5(this, target));
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable while nulling the field makes a second unbind
        // throw IllegalStateException.
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_close = null;
        target.mImageViewCursor = null;
        target.tv_integral_tips = null;
        target.textview_title = null;

        // Listeners come off the stored views because the activity's fields were cleared just
        // before.
        viewClose.setOnClickListener(null);
        viewClose = null;

        viewCursor.setOnClickListener(null);
        viewCursor = null;

        viewIntegralTips.setOnClickListener(null);
        viewIntegralTips = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
