/*
 * Shows a list of category names, each with an underline that marks the selected one. The selected
 * index is fixed when the adapter is built. The matching row gets a visible underline and #ff3366
 * text, and every other row gets #808080 text and no underline. Each bind registers a
 * CategoryTabWidthListener, which resizes the underline to the title's measured width after
 * layout, and a CategoryClickListener, which hands the row position to OnCategoryClickListener.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.xg.bjkjby.R;

import java.util.List;

import javaBean.ThirdCatMenuBean;

public class CategoryMenuAdapter extends RecyclerView.Adapter {


    public Context context;
    List<ThirdCatMenuBean.ResultBean.CatListBean> categories;
    private LayoutInflater inflater;
    /**
     * Compared against each bound position; nothing in this class changes it after construction.
     */
    private int selectedIndex;

    /**
     * Read directly by CategoryClickListener, so it must be set before a title is tapped.
     */
    public OnCategoryClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CategoryMenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public CategoryMenuAdapter(Context context, List<ThirdCatMenuBean.ResultBean.CatListBean> menus, int selectedPosition) {
        this.context = context;
        this.categories = menus;
        this.selectedIndex=selectedPosition;
        inflater = LayoutInflater.from(context);
    }


    /**
     * 分类点击回调
     */
    public interface OnCategoryClickListener {
        void onCategoryItemClick(int position);
    }


    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.clickListener = listener;
    }


    public CategoryMenuViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new CategoryMenuViewHolder(inflater.inflate(R.layout.item_pups,
                parent, false), viewType);
    }


    public void bindItem(final CategoryMenuViewHolder holder, final int position) {

        // One-element array so that CategoryTabWidthListener can write the measured width into a
        // slot this method also holds.
        final int[] tabWidth = {0};
        holder.name.setText(categories.get(position).getName());
        // 布局完成后让下划线与标题同宽
        ViewTreeObserver observer = holder.name.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new CategoryTabWidthListener(this, tabWidth, holder));

        if (position==selectedIndex){
            holder.underline.setVisibility(View.VISIBLE);
            holder.name.setTextColor(Color.parseColor("#ff3366"));
        }else {
            holder.underline.setVisibility(View.GONE);
            holder.name.setTextColor(Color.parseColor("#808080"));
        }

        // Only the title view is clickable, not the whole row.
        holder.name.setOnClickListener(new CategoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryMenuViewHolder extends RecyclerView.ViewHolder {

        View root;
        TextView name;
        View underline;

        public CategoryMenuViewHolder(View itemView, int type) {
            super(itemView);

            root = itemView;

            name = (TextView) itemView.findViewById(R.id.tv_title);
            underline = itemView.findViewById(R.id.view_under);
        }
    }

}
