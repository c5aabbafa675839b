/*
 * Binds day strings to calendar grid cells. Signed days get a background, today is relabelled "今日"
 * in the main color, and earlier and later days each get their own text color. The day equal to
 * doubleDay shows a tag. All marking and coloring depends on markedDays being non-null.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter {

    private List<String> markedDays;
    private TextView contentView;
    private int todayDay;
    private int doubleDay;


    public CalendarAdapter(int layoutResId, List dateData, List<String> markedDays, int todayDay, int doubleDay) {
        super(layoutResId, dateData);
        this.markedDays = markedDays;
        this.todayDay = todayDay;
        this.doubleDay = doubleDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDay(helper, (String) item);
    }

    /**
     * A day of "32" shows empty text, but it is still parsed as 32 below, so it compares as later
     * than any todayDay under 32. A non-numeric string makes parseInt throw.
     */
    protected void bindDay(BaseViewHolder helper, String day) {
        contentView = helper.getView(R.id.tv_content);
        if (day.equals("32")) {
            helper.setText(R.id.tv_content, "");
        } else {
            helper.setText(R.id.tv_content, day);
        }

        int date = Integer.parseInt(day);
        // When markedDays is null, everything below is skipped and only the text is set.
        if (markedDays != null) {
            for (int i = 0; i < markedDays.size(); i++) {
                // Matching is by exact string, so "05" does not match a day of "5".
                if (markedDays.get(i).equals(day)) {
                    contentView.setBackgroundResource(R.drawable.img_signed_bg);
                }
            }

            // Example: with todayDay 10, day "10" becomes "今日" at size 12, "9" takes
            // fig_frame_line_color and "11" takes setting_text_colors.
            if (todayDay == date) {
                contentView.setTextColor(mContext.getResources().getColor(R.color.color_main));
                contentView.setText("今日");
                contentView.setTextSize(12);
            } else if (todayDay > date){
                contentView.setTextColor(mContext.getResources().getColor(R.color.fig_frame_line_color));
            }else{
                contentView.setTextColor(mContext.getResources().getColor(R.color.setting_text_colors));
            }

            // doubleDay is compared as text, so for doubleDay 7 only the string "7" shows the tag.
            if (day.equals("" + doubleDay)) {
                helper.getView(R.id.img_double_tag).setVisibility(View.VISIBLE);
            }
        }
    }


}
