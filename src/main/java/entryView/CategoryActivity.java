package entryView;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

import fragment.CategoryFragment;

/**
 * The category tab as a screen of its own: CategoryFragment fills the whole window.
 */
public class CategoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, CategoryFragment.newInstance()).commit();
    }
}
