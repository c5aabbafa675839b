/*
 * Base holder that wires its whole item view to a HolderClickListener, so row taps arrive in
 * onItemClick; subclasses fill the row in bindPosition.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public abstract void bindPosition(int position);

    public BaseViewHolder2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new HolderClickListener(this));
    }

    protected void onItemClick(View v, int position) {

    }

}
