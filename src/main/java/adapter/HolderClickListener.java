/*
 * Forwards a row tap to the holder's onItemClick, resolving the adapter position at tap time
 * rather than bind time.
 */
package adapter;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final BaseViewHolder2 holder;

    HolderClickListener(BaseViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(v, holder.getAdapterPosition());
    }
}
