/*
 * Shows DataEntity items in a horizontally scrolling two-row grid that snaps between items, and
 * opens a tapped entity through ActivityRouter without tracking data. The list comes from the
 * constructor; the no-argument constructor leaves an empty list.
 */
package fragment;

import adapter.RecommondAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xg.bjkjby.R;

import common.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

import javaBean.DataEntity;

import widget.GridSnapHelper;

public class RecommondFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<DataEntity> dataList = new ArrayList<>();
    private RecommondAdapter adapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Keeps the caller's list instance, and the adapter is given it, so passing null replaces the
     * empty default with null.
     */
    public RecommondFragment(List<DataEntity> list){
        dataList = list;
    }
    public RecommondFragment(){
    }
    @Override
    public void initArguments() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommon;
    }

    @Override
    protected void notifyLastPage() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(View view) {
        // The cast needs the RecyclerView's parent to be a LinearLayout; setMargins takes pixels,
        // here 22 on the left and on the right.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(22,0,22,0);
        mRecyclerView.setLayoutParams(params);

        adapter = new RecommondAdapter(R.layout.item_recommond, dataList);
        adapter.setOnItemClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // With HORIZONTAL orientation, a span count of 2 means two rows that are filled column by
        // column.
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        GridSnapHelper startSnapHelper = new GridSnapHelper();
        startSnapHelper.attachToRecyclerView(mRecyclerView);
        // The scroll listener receives this fragment.
        mRecyclerView.addOnScrollListener(new RecommendScrollListener(this));
    }

    @Override
    protected void onVisibleAgain() {

    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DataEntity item = (DataEntity) baseQuickAdapter.getData().get(i);

        // Null items are skipped, so tapping one does nothing.
        if (item != null) {
            ActivityRouter.openEntity(activity, item, null, null);
        }
    }
}
