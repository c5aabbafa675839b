/*
 * Wraps a subclass's item list in a RecyclerView adapter that can add one header row at position 0
 * and one footer row at the last position, and maps adapter positions back to data indexes.
 * getItemCount, getItemViewType and bindItem all work from the same three inputs: the items list,
 * whether headerView is non-null, and the hasFooter flag. Because of that, each setter that
 * changes one of them also sends a notify call. onCreateViewHolder goes through createHolder,
 * which picks the header, footer or subclass holder by view type. onBindViewHolder goes through
 * bindItem, which gives each holder its position with the header offset removed. The private
 * footer holder reads footerState, footerTextShown and footerText at bind time to switch between a
 * loading spinner and a text button.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xg.bjkjby.R;

import common.CommonUtils;

import entryView.EntryConstants;

import java.util.List;

/**
 * 通用Adapter
 * 提供Footer显示状态
 */
public abstract class BaseFooterAdapter<T> extends RecyclerView.Adapter implements EntryConstants {

    /**
     * Compared with footerState in the footer holder; when they are equal, the footer button text
     * is recolored with the main color.
     */
    public static int STATE_END = 2;

    protected Context context;
    protected List<T> items;
    /**
     * hasFooter adds one trailing row to getItemCount and makes that row report view type 17.
     */
    protected boolean enabled, hasFooter;

    /**
     * A non-null headerView is what makes hasHeader true; the header holder itself comes from
     * createHeaderViewHolder.
     */
    protected View headerView;
    protected LayoutInflater inflater;

    /**
     * Read only by the footer holder at bind time: a value of 1 hides every footer child, and
     * STATE_END recolors the button text.
     */
    private int footerState;
    private String footerText;
    private boolean footerTextShown;
    private View.OnClickListener footerClickListener;

    public BaseFooterAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract BaseViewHolder2 createItemViewHolder(ViewGroup viewGroup, int viewType);

    /**
     * The default returns null, so a header row needs a subclass override to get a holder for view
     * type 16.
     */
    protected BaseViewHolder2 createHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    protected BaseViewHolder2 createFooterViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_pull_to_refresh_footer, viewGroup, false);
        return new FooterViewHolder(v);
    }

    /**
     * Hook for data rows that receives the data index, with the header offset already removed by
     * getItemViewType. It must not return 16 or 17, because createHolder reserves those for header
     * and footer.
     */
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder2) holder, position);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // 16 为头部类型，17 为底部类型
    public BaseViewHolder2 createHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 16) {
            return createHeaderViewHolder(viewGroup);
        } else if (viewType == 17) {
            return createFooterViewHolder(viewGroup);
        } else {
            return createItemViewHolder(viewGroup, viewType);
        }
    }

    public void bindItem(BaseViewHolder2 holder, int position) {
        if (getItemViewType(position) == 16) {
            holder.bindPosition(position);
            return;
        }
        // In a staggered grid the footer is stretched across every span so it is not squeezed into
        // one column; other layout params are left alone.
        if (hasFooter && position == getItemCount() - 1 && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        // Data rows and the footer get the header-adjusted index. With a header and 10 items,
        // adapter position 5 binds data index 4, and the footer at position 11 receives 10, one
        // past the last item.
        holder.bindPosition(hasHeader() ? position - 1 : position);
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Adding or removing the header shifts every row by one, so the whole list is refreshed
        // instead of a single insert.
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        setHeaderView(null);
    }

    public void setGoods(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with both header and footer gives 7 rows; a null items list counts as 0
        // data rows.
        return getDataCount() + (hasFooter ? 1 : 0) + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so with header and footer on and no items, position 0 is
        // the header and position 1 the footer.
        if (hasHeader() && position == 0) {
            return 16;
        } else if (hasFooter && position == getItemCount() - 1) {
            return 17;
        }
        return getDataViewType(hasHeader() ? position - 1 : position);
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        // The flag is set before notifying, so on insert the count already includes the footer and
        // getItemCount() - 1 is its new position. On removal the count no longer includes it, so
        // getItemCount() is the index it used to occupy.
        if (hasFooter)
            notifyItemInserted(getItemCount() - 1);
        else
            notifyItemRemoved(getItemCount());
    }

    public void setFooter(boolean showText, String text) {
        this.footerTextShown = showText;
        this.footerText = text;
        // Rebinding the last row is how the footer picks up the new text settings.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    protected void onFooterClick() {
    }

    private class FooterViewHolder extends BaseViewHolder2 implements View.OnClickListener {

        private final RelativeLayout loadingLayout;
        private final ProgressBar progressBar;
        private final TextView nextButton, messageView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            nextButton = itemView.findViewById(R.id.next_channel);
            nextButton.setOnClickListener(this);
            loadingLayout = itemView.findViewById(R.id.layout_footer_loading);
            progressBar = itemView.findViewById(R.id.progressBar);
            messageView = itemView.findViewById(R.id.footer);
        }

        @Override
        public void bindPosition(int position) {
            if (footerState == 1) {
                nextButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                messageView.setVisibility(View.INVISIBLE);
                return;
            }
            // Text mode shows only the button and keeps its previous text when footerText is
            // empty; otherwise the spinner and message show and the button is hidden.
            if (footerTextShown) {
                loadingLayout.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                messageView.setVisibility(View.INVISIBLE);
                if (footerState == STATE_END)
                    nextButton.setTextColor(context.getResources().getColor(R.color.mainColor));
                if (!CommonUtils.isEmpty(footerText))
                    nextButton.setText(footerText);
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            onFooterClick();
        }

        @Override
        public void onClick(View v) {
            String s = context.getText(R.string.ber_list_footer_text_not_data).toString();
            // The retry path runs only when a footer listener is set and the button shows the
            // no-data string. It first switches the footer back to loading mode, then calls the
            // listener. Any other button tap falls through to onFooterClick.
            if (footerClickListener != null && nextButton != null && s.equals(nextButton.getText().toString())) {
                setFooter(false, "");
                footerClickListener.onClick(v);
                return;
            }
            onFooterClick();
        }
    }
}
