// Stands in for CommonPullToRefresh's RecyclerAdapterWithHF (obfuscated name the code uses): wraps an adapter with header and footer views and item clicks.
package com.chanven.lib.cptr.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** OnItemClickListener; position is the wrapped adapter's position. */
    public interface d_2 {
        void onItemClick(b_2 adapter, RecyclerView.ViewHolder holder, int position);
    }

    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER = -20000;

    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private d_2 mOnItemClickListener;

    public b_2(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** setOnItemClickListener */
    public void a(d_2 listener) {
        mOnItemClickListener = listener;
    }

    /** addHeader */
    public void a(View header) {
        mHeaders.add(header);
        notifyItemInserted(mHeaders.size() - 1);
    }

    /** addFooter */
    public void c(View footer) {
        if (mFooters.contains(footer)) return;
        mFooters.add(footer);
        notifyItemInserted(getItemCount() - 1);
    }

    /** removeFooter */
    public void b(View footer) {
        int index = mFooters.indexOf(footer);
        if (index < 0) return;
        mFooters.remove(index);
        notifyItemRemoved(mHeaders.size() + mAdapter.getItemCount() + index);
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER - position;
        }
        int inner = position - mHeaders.size();
        if (inner < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(inner);
        }
        return TYPE_FOOTER - (inner - mAdapter.getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(mFooters.get(TYPE_FOOTER - viewType)) { };
        }
        if (viewType <= TYPE_HEADER) {
            return new RecyclerView.ViewHolder(mHeaders.get(TYPE_HEADER - viewType)) { };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int inner = position - mHeaders.size();
        if (inner < 0 || inner >= mAdapter.getItemCount()) {
            return;
        }
        mAdapter.onBindViewHolder(holder, inner);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(b_2.this, holder, holder.getLayoutPosition() - mHeaders.size());
                }
            });
        }
    }
}
