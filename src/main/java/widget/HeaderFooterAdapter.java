package widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.b.b_2;

/**
 * The pull-to-refresh library's header/footer wrapper, with the names the channel pages use.
 */
public class HeaderFooterAdapter extends b_2 {
    private boolean hasHeader;
    private boolean hasFooter;

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void addHeaderView(View header) {
        a(header);
        hasHeader = true;
    }

    public void addFooterView(View footer) {
        c(footer);
        hasFooter = true;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }
}
