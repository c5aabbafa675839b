package entryView;

import android.widget.TextView;

import butterknife.BindView;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

/**
 * Short "you get N points" page shown while ActivityRouter opens the item 1.5 s later; it closes
 * itself after the same time.
 */
public class CenterDeatilActivity extends BaseActivity {
    @BindView(R.id.tv_point)
    TextView tv_point;

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_deatil;
    }

    @Override
    protected void initViews() {
        tv_point.setText("下单可获得" + getIntent().getStringExtra("point") + "积分");
        tv_point.postDelayed(new FinishActivityRunnable(this), 1500);
    }
}
