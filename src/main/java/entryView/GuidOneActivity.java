/*
 * First onboarding screen: the user picks one of four identity cards in a two-column grid and one
 * of five age buttons, and any earlier pick is restored from preferences. Every change updates the
 * hasIdentitySelected/hasAgeSelected flags and the numeric codes selectedIdentity and selectedAge,
 * then posts message 14 through msgHandler. onHandleMessage reads that message back to reveal the
 * age rows and to show or hide the next button. Without an EDITOR_PROFILE extra, next opens
 * GuidTwoActivity with both codes as strings; with it, the codes go to CommonUtils.updateUserInfo.
 * Skip stores the codes in preferences and calls ApiClient.createUser.
 */
package entryView;

import adapter.GuidAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import cache.ConfigManager;

import app.callback.JsonCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.PrefsUtils;

import entryView.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javaBean.GuidBean;

import manage.AppCore;

import org.json.JSONObject;

import widget.XgGridLayoutManager;

public class GuidOneActivity extends BaseActivity implements JsonCallback,View.OnClickListener, BaseQuickAdapter.OnItemClickListener{


    @BindView(R.id.gird_item)
    RecyclerView mRecyclerView;
    /**
     * Backing list shared with GuidAdapter. It is filled once in initViews, so list index equals
     * grid position and equals the index into imageIds and identityTitles.
     */
    List<GuidBean> guidBeans = new ArrayList<>();
    @BindView(R.id.tv_next_step)
    TextView tv_next;
    @BindView(R.id.tv_age1)
    TextView tv_age1;
    @BindView(R.id.tv_age2)
    TextView tv_age2;
    @BindView(R.id.tv_age3)
    TextView tv_age3;
    @BindView(R.id.tv_age4)
    TextView tv_age4;
    @BindView(R.id.tv_age5)
    TextView tv_age5;
    @BindView(R.id.ll_ages)
    LinearLayout ll_age;
    @BindView(R.id.ll_age1)
    LinearLayout ll_age1;
    @BindView(R.id.below)
    RelativeLayout below;
    private XgGridLayoutManager gridLayoutManager;
    private GuidAdapter guidAdapter;
    /**
     * Parallel to identityTitles: initViews reads both at the same index, so the two arrays must
     * keep the same length and order.
     */
    private int[] imageIds = {
            R.drawable.img_women,
            R.drawable.img_student,
            R.drawable.img_shuai,
            R.drawable.img_hot_mother
    };
    private String[] identityTitles = {
        "职业女性",
        "在校学生",
        "帅哥",
        "辣妈",
    };
    private String[] ageLabels = {"70后", "80后", "90后", "00后", "其他"};
    /**
     * Grid position of the last tapped card, -1 until the first tap; onItemClick compares against
     * it to tell a repeat tap on the same card from a tap on a new one. Restoring from preferences
     * does not set it.
     */
    private int selectedPosition = -1;

    @BindView(R.id.layout_head_title)
    RelativeLayout layout_head_title;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    private boolean hasIdentitySelected = false;
    private boolean hasAgeSelected = false;
    /**
     * 0, also the default when the extra is absent, selects onboarding mode: no header, skip
     * visible, next opens GuidTwoActivity. Any other value selects edit mode, where next calls
     * updateUserInfo.
     */
    int editorProfile = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guid_one;
    }

    @BindView(R.id.text_title)
    TextView text_title;
    @Override
    protected void initViews() {
        CommonUtils.log('i',"initViews----");
        this.editorProfile = getIntent().getIntExtra("EDITOR_PROFILE", 0);
        if (editorProfile == 0){
            layout_head_title.setVisibility(View.GONE);
            tv_skip.setVisibility(View.VISIBLE);
        }else{
            layout_head_title.setVisibility(View.VISIBLE);
            text_title.setText("形象");
            tv_next.setText("完成");
            tv_skip.setVisibility(View.GONE);
        }
        // 加载数据
        for (int i = 0; i < imageIds.length; i++) {
            GuidBean bean = new GuidBean();
            bean.setImg_id(imageIds[i]);
            bean.setTitle(identityTitles[i]);
            bean.setSelect(false);
            guidBeans.add(bean);
        }
        // Must run after the beans are built because it marks the restored card on them; the
        // adapter created below then shows that state on first bind.
        this.loadSavedSelection();
        mRecyclerView.setHasFixedSize(true);
        //创建两列的GridLayoutManager
        gridLayoutManager = new XgGridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //每个item的大小
        final int itemWidth =(int)(AppCore.apiType*0.4);
        //列表数据传递到adapter中
        guidAdapter = new GuidAdapter(R.layout.item_guid, guidBeans,itemWidth);
        mRecyclerView.setAdapter(guidAdapter);
        guidAdapter.setOnItemClickListener(this);
        // The bottom panel's height uses the same base value as the item width, scaled by 0.42
        // instead of 0.4.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) below.getLayoutParams();
        layoutParams.height =(int)(AppCore.apiType*0.42);
    }

    /**
     * Reads the "identity" and "age" preferences, which default to "0". If either is "0", nothing
     * is restored and the bottom panel stays hidden. Otherwise identity "1".."4" picks a card by
     * title and age "1".."5" picks button index 0..4. Example: identity "3", age "2" selects the
     * third card and tv_age2, giving selectedIdentity 3 and selectedAge 2.
     */
    private void loadSavedSelection() {
        savedIdentity = PrefsUtils.getString(this,"identity","0");
        savedAge = PrefsUtils.getString(this,"age","0");
        if (savedIdentity.equals("0") || savedAge.equals("0")){
            below.setVisibility(View.GONE);
            return;
        }
        ll_age.setVisibility(View.VISIBLE);
        ll_age1.setVisibility(View.VISIBLE);
        below.setVisibility(View.VISIBLE);
        // Cards are matched by title text, not by position. Each case clears all cards first, so
        // at most one stays selected.
        switch (savedIdentity){
            case "1":
                clearSelection();
                for (GuidBean bean:guidBeans){
                    if (bean.getTitle().equals("职业女性")){
                        bean.setSelect(true);
                        hasIdentitySelected = true;
                    }
                }
                break;
            case "2":
                clearSelection();
                for (GuidBean bean:guidBeans){
                    if (bean.getTitle().equals("在校学生")){
                        bean.setSelect(true);
                        hasIdentitySelected = true;
                    }
                }
                break;
            case "3":
                clearSelection();
                for (GuidBean bean:guidBeans){
                    if (bean.getTitle().equals("帅哥")){
                        bean.setSelect(true);
                        hasIdentitySelected = true;
                    }
                }
                break;
            case "4":
                clearSelection();
                for (GuidBean bean:guidBeans){
                    if (bean.getTitle().equals("辣妈")){
                        bean.setSelect(true);
                        hasIdentitySelected = true;
                    }
                }
                break;
        }
        // Stays -1 for any age code outside "1".."5". Then no button is selected and selectedAge
        // below becomes 0.
        int index = -1;
        switch (savedAge){
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
            case "4":
                index = 3;
                break;
            case "5":
                index = 4;
                break;
        }
        switch (index){
            case 0:
                clearAgeSelection();
                tv_age1.setSelected(true);
                hasAgeSelected = true;
                break;
            case 1:
                clearAgeSelection();
                tv_age2.setSelected(true);
                hasAgeSelected = true;
                break;
            case 2:
                clearAgeSelection();
                tv_age3.setSelected(true);
                hasAgeSelected = true;
                break;
            case 3:
                clearAgeSelection();
                tv_age4.setSelected(true);
                hasAgeSelected = true;
                break;
            case 4:
                clearAgeSelection();
                tv_age5.setSelected(true);
                hasAgeSelected = true;
                break;
        }
        // The restored choice is what "next" sends until the user changes it.
        selectedIdentity = hasIdentitySelected ? Integer.parseInt(savedIdentity) : 0;
        selectedAge = index + 1;
        // Posts message 14 so the next button's visibility matches the restored state.
        this.notifyStateChanged();
    }

    public void clearSelection() {
        for (GuidBean bean:guidBeans){
            bean.setSelect(false);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();

    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // 14 is the message code that notifyStateChanged sends.
        if (msg.what == 14) {
            Bundle bundle = msg.getData();
            boolean isSelect = bundle.getBoolean("isSelect");
            boolean isSelectAge = bundle.getBoolean("isSelectAge");
            // The age rows are revealed once an identity is chosen; this handler never hides them
            // again.
            if (isSelect){
                ll_age.setVisibility(View.VISIBLE);
                ll_age1.setVisibility(View.VISIBLE);
                below.setVisibility(View.VISIBLE);
            }
            // Next is shown only when both an identity and an age are chosen.
            if (isSelect && isSelectAge){
                tv_next.setVisibility(View.VISIBLE);
                tv_next.setBackground(getResources().getDrawable(R.drawable.text_next_bgs));
                tv_next.setTextColor(getResources().getColor(R.color.white));
            }else{
                tv_next.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_next_step, R.id.tv_age1, R.id.tv_age2, R.id.tv_age3, R.id.tv_age4, R.id.tv_age5,R.id.tv_skip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                this.submitProfile();
                break;
            case R.id.tv_next_step:
                // The toast appears only when neither is chosen. If just one is chosen, the flow
                // continues and the unset code is sent as 0.
                if (!hasIdentitySelected && !hasAgeSelected){
                    Toast.makeText(this,"尚未选择身份",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (editorProfile == 0){
                    startActivity(new Intent(this, GuidTwoActivity.class).putExtra("identity",selectedIdentity+"")
                    .putExtra("age",selectedAge+""));
                    finish();
                }else{
                    CommonUtils.updateUserInfo(selectedIdentity+"",selectedAge+"","",this);
                }
                break;
            case R.id.tv_age1:
                // Each age case selects its own button, clears the other four and sets selectedAge
                // to 1..5 in button order. These are the same codes that loadSavedSelection reads
                // back.
                tv_age1.setSelected(true);
                selectedAge = 1;
                hasAgeSelected = true;
                tv_age2.setSelected(false);
                tv_age3.setSelected(false);
                tv_age4.setSelected(false);
                tv_age5.setSelected(false);
                this.notifyStateChanged();
                break;
            case R.id.tv_age2:
                tv_age2.setSelected(true);
                selectedAge = 2;
                hasAgeSelected = true;
                tv_age1.setSelected(false);
                tv_age3.setSelected(false);
                tv_age4.setSelected(false);
                tv_age5.setSelected(false);
                this.notifyStateChanged();
                break;
            case R.id.tv_age3:
                tv_age3.setSelected(true);
                selectedAge = 3;
                hasAgeSelected = true;
                tv_age2.setSelected(false);
                tv_age1.setSelected(false);
                tv_age4.setSelected(false);
                tv_age5.setSelected(false);
                this.notifyStateChanged();
                break;
            case R.id.tv_age4:
                tv_age4.setSelected(true);
                selectedAge = 4;
                hasAgeSelected = true;
                tv_age2.setSelected(false);
                tv_age3.setSelected(false);
                tv_age1.setSelected(false);
                tv_age5.setSelected(false);
                this.notifyStateChanged();
                break;
            case R.id.tv_age5:
                tv_age5.setSelected(true);
                selectedAge = 5;
                hasAgeSelected = true;
                tv_age2.setSelected(false);
                tv_age3.setSelected(false);
                tv_age4.setSelected(false);
                tv_age1.setSelected(false);
                this.notifyStateChanged();
                break;
        }

    }
    public void clearAgeSelection() {
        tv_age1.setSelected(false);
        tv_age2.setSelected(false);
        tv_age3.setSelected(false);
        tv_age4.setSelected(false);
        tv_age5.setSelected(false);
    }
    /**
     * 1..5 for the five age buttons in order; 0 when nothing is chosen.
     */
    int selectedAge;

    // 存储当前选中的身份（位置+1）
    int selectedIdentity;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A repeat tap toggles that card and refreshes only its row. A tap on a new card clears
        // every card and redraws the whole list, because the previous selection may be anywhere.
        // Example: tapping position 2 twice leaves it unselected, so selectedIdentity becomes 0.
        if (selectedPosition == position) {
            guidBeans.get(position).setSelect(!guidBeans.get(position).isSelect());
            adapter.notifyItemChanged(position);
        } else {
            deselectAllBeans();
            guidBeans.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        }
        selectedPosition = position;
        hasIdentitySelected = guidBeans.get(position).isSelect();
        // Cleared to 0 when the item was toggled off; position 0 gives code 1.
        selectedIdentity = hasIdentitySelected ? position+1 : 0;
        this.notifyStateChanged();
    }

    private void deselectAllBeans() {
        for (GuidBean bean : guidBeans) {
            bean.setSelect(false);
        }
    }

    // 通知状态改变的方法
    public void notifyStateChanged() {
        // With no handler the message is dropped, and the next button and age rows keep their
        // current state.
        if (msgHandler != null) {
            Message message = new Message();
            Bundle bundel = new Bundle();
            bundel.putBoolean("isSelect", hasIdentitySelected);
            bundel.putBoolean("isSelectAge", hasAgeSelected);
            message.setData(bundel);
            message.what = 14;
            msgHandler.sendMessage(message);
        }
    }
    /**
     * Raw preference strings read by loadSavedSelection; "0" means nothing was stored.
     */
    private String savedIdentity = "";
    private String savedAge = "";

    /**
     * Writes the current codes, which may be 0, to preferences, then calls createUser with an
     * empty third argument and a callback that holds this activity.
     */
    private void submitProfile(){
        PrefsUtils.putString(this,"identity",selectedIdentity+"");
        PrefsUtils.putString(this,"age",selectedAge+"");
        ApiClient.createUser(selectedIdentity + "", selectedAge + "", "", new GuidOneUserCreateCallback(this));
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onJsonReceived(JSONObject obj) {
        // The received JSON is passed to ConfigManager.saveRemoteConfig before it is logged.
        ConfigManager.saveRemoteConfig(this,obj);
        CommonUtils.log('i',"配置失败-onSuccessResponse---"+obj);
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        CommonUtils.log('i',"配置失败----"+msg);
    }

}
