/*
 * Holds a constant table of share choices as an interface field.
 */
package entryView;

import com.xg.bjkjby.R;

public interface EntryViewListener {
    /**
     * Each of the four rows pairs a drawable selector id with a string id, in the order listed.
     */
    int[][] shareItems = {{R.drawable.btn_selector_weixin_circle, R.string.str_share_weixin_circle}, {R.drawable.btn_selector_weixin_friend, R.string.str_share_weixin_friend}, {R.drawable.btn_selector_qzone, R.string.str_share_qzone}, {R.drawable.btn_selector_qq_friend, R.string.str_share_qq_friend}};
}
