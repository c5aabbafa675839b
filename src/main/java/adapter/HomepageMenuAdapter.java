/*
 * Shows menu entries as a name plus an image loaded from each entry's image address. Each bound
 * row gets a HomepageMenuClickListener that reports a one-based number rather than the adapter
 * position, so the receiver of OnMenuItemClickListener sees 1 for the first row. The listener
 * field is read directly at click time and must be set before a tap.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xg.bjkjby.R;

import java.util.List;

import javaBean.HomepageMenuBean;
import network.ImageLoader;

public class HomepageMenuAdapter extends RecyclerView.Adapter {


    public Context context;
    List<HomepageMenuBean> menus;
    private LayoutInflater inflater;
    public OnMenuItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HomepageMenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public HomepageMenuAdapter(Context context, List<HomepageMenuBean> menus) {
        this.context = context;
        this.menus = menus;
        inflater = LayoutInflater.from(context);
    }


    /**
     * 菜单点击回调
     */
    public interface OnMenuItemClickListener {
        void onItemClick(int menuID);
    }


    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public HomepageMenuViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is passed on, but the holder ignores it.
        return new HomepageMenuViewHolder(inflater.inflate(R.layout.item_pup,
                parent, false), viewType);
    }


    public void bindItem(final HomepageMenuViewHolder holder, final int position) {
        // 设置名称
        holder.name.setText(menus.get(position).getName());
        // 设置图标
        ImageLoader.load(context, menus.get(position).getImg(), holder.image);
        // 点击事件，回调的编号从 1 开始
        holder.root.setOnClickListener(new HomepageMenuClickListener(this,position + 1));


    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    /**
     * root is the inflated row, so the whole row receives the click.
     */
    class HomepageMenuViewHolder extends RecyclerView.ViewHolder {

        View root;

        TextView name;
        ImageView image;

        public HomepageMenuViewHolder(View itemView, int type) {
            super(itemView);

            root = itemView;

            name = (TextView) itemView.findViewById(R.id.tv_title);
            image = (ImageView) itemView.findViewById(R.id.img_content);
        }
    }

}
