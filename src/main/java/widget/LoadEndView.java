/*
 * Supplies the load-more row's layout and the ids of its loading, failed and end views, and lets
 * the screen replace the end view's text.
 */
package widget;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.xg.bjkjby.R;

/**
 * The lists' load-more row, whose end state shows a text of the screen's choosing.
 */
public class LoadEndView extends LoadMoreView {
    private String endText;

    public void setEndText(String endText) {
        this.endText = endText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // A null endText, as before any setEndText call, keeps the layout's own end text;
        // otherwise the text is reapplied on every bind, after super has set up the row.
        if (endText != null) {
            holder.setText(getLoadEndViewId(), endText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_load_end;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
