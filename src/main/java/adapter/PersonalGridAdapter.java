/*
 * Fills a grid of user-center entries from a list of icon beans, reusing row views through a view
 * holder kept in each view's tag. Entry ids choose the extras: 1003 gets a dot driven by point
 * counts, 1005 a corner badge driven by shareDotVisible, and 1001 a corner text read from
 * preferences. updateShareState and updateBindItem change that state or the last entry's title and
 * then call notifyDataSetChanged, so getView runs again.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xg.bjkjby.R;

import java.util.List;

import common.AccountManager;
import common.CommonUtils;
import common.DateFormatter;
import common.PrefsUtils;
import javaBean.PersonIconBean;
import manage.AppCore;

/**
 * 用户中心适配器
 */

public class PersonalGridAdapter extends BaseAdapter {
    private List<PersonIconBean> persons;
    private Context context;
    /**
     * Set only by updateShareState; when true, getView hides the corner on entry 1005, and when
     * false it shows it.
     */
    boolean shareDotVisible = false;

    public PersonalGridAdapter(Context context, List<PersonIconBean> persons) {
        this.context = context;
        this.persons = persons;
    }


    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalGridViewHolder viewHolder ;
        // A fresh view is inflated only when no recycled view is offered; recycled views carry
        // their holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.personal_grid_item, null);
            viewHolder = new PersonalGridViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.personal_item_title);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.personal_item_image);
            viewHolder.dot = (ImageView) convertView.findViewById(R.id.point);
            viewHolder.corner = (TextView)convertView.findViewById(R.id.text_share);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PersonalGridViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(persons.get(position).getTitle());
        viewHolder.icon.setImageResource(persons.get(position).getIcon());
        // The dot shows when the point count is positive or a new point exists. Each such bind
        // also sends the broadcast, so it fires again every time this cell is redrawn.
        if(persons.get(position).getId()==1003&&(CommonUtils.getPointCount(context)>0||CommonUtils.hasNewPoint(context))){

            viewHolder.dot.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setAction("action_show_per_center_dot");
            context.sendBroadcast(intent);
        }else {
            viewHolder.dot.setVisibility(View.GONE);
        }
        if(persons.get(position).getId()==1005){
            //更新分享状态
            if(shareDotVisible){
                viewHolder.corner.setVisibility(View.GONE);
            }else {
                viewHolder.corner.setVisibility(View.VISIBLE);
            }
            CommonUtils.log('i',"getView===" + position + "--------flag==----" + shareDotVisible);
        }
        else if(persons.get(position).getId()==1001){
            // The corner text comes from the "corner" preference; a null or empty value hides the
            // badge.
            String str = PrefsUtils.getString(AppCore.appContext, "corner",null);
            if(CommonUtils.isEmpty(str)){
                viewHolder.corner.setVisibility(View.GONE);
            }else {
                viewHolder.corner.setVisibility(View.VISIBLE);
                viewHolder.corner.setText(str);
            }
        }else {
            // Every other entry hides the corner so that recycled views do not keep a badge.
            viewHolder.corner.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 更新绑定标题
     */
    public void updateBindItem() {
        // Treats the last entry as the binding entry and needs a non-empty list, since
        // persons.size() - 1 is -1 for an empty list and get would throw.
        if (AccountManager.isLoggedIn()) {
            persons.get(persons.size() - 1).setTitle("解除绑定");
        } else {
            persons.get(persons.size() - 1).setTitle("绑定淘宝");
        }
        notifyDataSetChanged();
    }

    /**
     * 更新分享标题
     */
    public void updateShareState(){
        // Stamp built from DateFormatter.format of the current time followed by the stored user
        // id; a saved share_date equal to this stamp sets the flag.
        String sharDate =DateFormatter.format(System.currentTimeMillis())+ PrefsUtils.getString(AppCore.appContext, "userid", "");
        // With no share_points preference the flag is true, the same as when share_date matches;
        // only a non-empty share_date that does not match makes it false.
        if(CommonUtils.isEmpty(PrefsUtils.getString(AppCore.appContext, "share_points", null))){
            shareDotVisible = true;
        }else {
            if(!CommonUtils.isEmpty(PrefsUtils.getString(AppCore.appContext, "share_date",null))&&PrefsUtils.getString(AppCore.appContext, "share_date",null).equals(sharDate)){
                shareDotVisible = true;
            }else {
                shareDotVisible = false;
            }
            CommonUtils.log('i',"getView=chageShareState==" + "--------flag==----" + shareDotVisible+"分享时间-----"+PrefsUtils.getString(AppCore.appContext, "share_date",null));
        }
        notifyDataSetChanged();
    }

    static class PersonalGridViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView dot;
        public TextView corner;
    }
}
