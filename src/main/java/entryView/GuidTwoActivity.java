/*
 * Second onboarding screen: a three-column grid of twelve product categories with multi-select,
 * restoring earlier picks from the "hobby" preference. Each toggle recomputes hasSelection and
 * posts message 15, and onHandleMessage uses it to show or hide the next button. Next collects the
 * selected ids into a comma-terminated string. In onboarding mode it stores identity, age and
 * hobbies and calls ApiClient.createUser; in edit mode it calls CommonUtils.updateUserInfo with
 * identity and age read from preferences.
 */
package entryView;

import adapter.GuidAdapter;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.PrefsUtils;

import entryView.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javaBean.GuidBean;

import widget.XgGridLayoutManager;

public class GuidTwoActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.gird_item)
    RecyclerView mRecyclerView;
   List<GuidBean> guidBeans = new ArrayList<>();
   @BindView(R.id.tv_next_steps)
   TextView tv_next;
   @BindView(R.id.layout_head_title)
   RelativeLayout layout_head_title;
   @BindView(R.id.tv_skip)
   TextView tv_skip;
    private XgGridLayoutManager layoutManager;
    private GuidAdapter guidAdapter;
    private int[] imageIds = {
            R.drawable.img_001,
            R.drawable.img_002,
            R.drawable.img_003,
            R.drawable.img_004,
            R.drawable.img_005,
            R.drawable.img_006,
            R.drawable.img_007,
            R.drawable.img_008,
            R.drawable.img_009,
            R.drawable.img_010,
            R.drawable.img_011,
            R.drawable.img_012
    };
    private String[] hobbyTitles = {"女装","美妆","百货","母婴","鞋包","配饰","内衣","居家","电器","男装","食品","运动"};
    /**
     * Category codes, parallel to hobbyTitles and imageIds. These strings are what gets stored in
     * "hobby" and sent to the server, so reordering one array requires reordering all three.
     */
    private String[] hobbyIds = {"3","25","38","19","9","5","4","16","13","2","22","32"};
    private int selectedPosition = -1; // 存储当前选中的项
    private boolean hasSelection = false;
    private String identity;
    private String age;
    private String unusedText = "";
    /**
     * Filled only by the next button, e.g. "3,25,". If skip is pressed first it is still empty, so
     * an empty hobby list is saved and sent.
     */
    private StringBuilder selectedIdsBuilder = new StringBuilder();
    @Override
    public int getLayoutId() {
        return R.layout.activity_guid_two;
    }
    @BindView(R.id.text_title)
    TextView text_title;
    int editorHobby = 0;
    @Override
    protected void initViews() {
        Intent getIntent =getIntent();
        this.editorHobby = getIntent.getIntExtra("EDITOR_HOBBY",0);
        if (editorHobby == 0){
            layout_head_title.setVisibility(View.GONE);
            tv_skip.setVisibility(View.VISIBLE);
        }else{
            layout_head_title.setVisibility(View.VISIBLE);
            text_title.setText("喜欢的商品");
            tv_skip.setVisibility(View.GONE);
        }
        // 加载数据
        for (int i = 0; i < imageIds.length; i++){
            GuidBean bean = new GuidBean();
            bean.setImg_id(imageIds[i]);
            bean.setTitle(hobbyTitles[i]);
            bean.setId(hobbyIds[i]);
            bean.setSelect(false);
            guidBeans.add(bean);
        }

        // Identity and age codes passed as string extras by GuidOneActivity; they are forwarded
        // unchanged by saveAndProceed.
        this.identity = getIntent.getStringExtra("identity");
        this.age = getIntent.getStringExtra("age");
        mRecyclerView.setHasFixedSize(true);
        //创建三列的GridLayoutManager
        layoutManager = new XgGridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // Runs before the adapter is created so restored selections show on first bind without
        // further notifications.
        this.loadSavedHobbies();
        //列表数据传递到adapter中
        guidAdapter = new GuidAdapter(R.layout.item_guid, guidBeans, 0);
        mRecyclerView.setAdapter(guidAdapter);
        guidAdapter.setOnItemClickListener(this);
    }

    /**
     * The stored value is the comma-terminated list built by next. Example: "3,25," splits into
     * ["3","25"], because split drops trailing empty strings, and that marks the women's wear and
     * beauty cards. The default "-1" means nothing was stored. Every match posts message 15.
     */
    private void loadSavedHobbies() {
        String hobbyStr = PrefsUtils.getString(this,"hobby","-1");
        if (hobbyStr.equals("-1")){
            return;
        }
        String[] hobbyIds = hobbyStr.split(",");
        if (hobbyIds == null || hobbyIds.length == 0){
            return;
        }
        int length = hobbyIds.length;
        for (GuidBean bean:guidBeans){
            for (int i = 0;i < length;i++){
                if (bean.getId().equals(hobbyIds[i])){
                    bean.setSelect(true);
                    hasSelection = true;
                    this.notifyHasSelection();
                }
            }
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == 15) {
            // obj carries the Boolean hasSelection from notifyHasSelection.
            boolean isSelect = (boolean) msg.obj;
            if (isSelect){
                tv_next.setVisibility(View.VISIBLE);
                tv_next.setBackground(getResources().getDrawable(R.drawable.text_next_bg));
                tv_next.setTextColor(getResources().getColor(R.color.white));
            }else{
                tv_next.setVisibility(View.GONE);
            }

        }
    }

    @OnClick({R.id.tv_next_steps,R.id.tv_skip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                //跳转逻辑
                this.saveAndProceed();
                break;
            case R.id.tv_next_steps:
                if (!hasSelection){
                    Toast.makeText(this,"尚未选择感兴趣的点！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reset before rebuilding so repeated taps on next do not append the same ids
                // twice.
                selectedIdsBuilder.setLength(0);
                for (int i = 0; i < guidBeans.size(); i ++){
                    if (guidBeans.get(i).isSelect()){
                        selectedIdsBuilder.append(guidBeans.get(i).getId()+",");
                    }
                }
                //跳转逻辑
                if (editorHobby == 0){
                    this.saveAndProceed();
                }else{
                    CommonUtils.updateUserInfo(PrefsUtils.getString(this,"identity",""),PrefsUtils.getString(this,"age",""),selectedIdsBuilder.toString(),this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike the first screen, taps only toggle the tapped card, so any number of cards can be
        // selected.
        guidBeans.get(position).setSelect(!guidBeans.get(position).isSelect());
        //更新状态
        adapter.notifyItemChanged(position);
        // Stops at the first selected card with hasSelection true. If no card is selected, the
        // loop ends with hasSelection false and the final notify hides next.
        for (int i = 0; i < guidBeans.size();i++){
            if (guidBeans.get(i).isSelect()){
                hasSelection = true;
                this.notifyHasSelection();
                return;
            }
            hasSelection = false;
        }
        Log.i("morgan", "isSelect===" + hasSelection);
        this.notifyHasSelection();
    }

    // 状态变化通知方法
    public void notifyHasSelection() {
        if (msgHandler != null) {
            Message message = new Message();
            message.obj = hasSelection;
            message.what = 15;
            msgHandler.sendMessage(message);
        }
    }
    /**
     * Stores identity, age and hobbies so a later visit can restore them, then calls createUser
     * with a callback that holds this activity.
     */
    private void saveAndProceed() {
        Log.i("morgan", "----------kaishi---------");
        PrefsUtils.putString(this,"identity",identity+"");
        PrefsUtils.putString(this,"age",age+"");
        PrefsUtils.putString(this,"hobby",selectedIdsBuilder.toString());
        ApiClient.createUser(identity, age,  selectedIdsBuilder.toString(), new GuidTwoUserCreateCallback(this));
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
