/*
 * Lists stored FootMarkBean records grouped by day and offers deletion by long press plus a
 * go-home button. initView builds a vertical recycler view and loads every record through LitePal.
 * It reverses the records and marks day boundaries with markFirstItems, then installs a
 * FootMarkAdapter that reports long presses and selection changes back to this fragment. The
 * long-press dialog hands its confirm and cancel buttons to separate listener classes, and confirm
 * is given the pressed position. onSelectChanged tells the host CollectionActivity whether every
 * record is selected.
 */
package fragment;

import adapter.FootMarkAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;

import entryView.CollectionActivity;

import fragment.base.BaseFragment;

import java.util.Collections;
import java.util.List;

import javaBean.DataEntity;
import javaBean.FootMarkBean;

import org.litepal.crud.DataSupport;

import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

public class FootMarksFragment extends BaseFragment implements FootMarkAdapter.OnItemLongClickListener, FootMarkAdapter.OnSelectChangedListener, View.OnClickListener {

    XgRecyclerView mRecyclerview;
    XgLinearLayoutManager layoutManager;
    List<FootMarkBean> footMarks;
    FootMarkAdapter adapter2;
    RelativeLayout rl_empty;

    /**
     * Static reference that onDetach clears along with the activity field.
     */
    private static FootMarksFragment instance = null;

    @Override
    public void initView(View view) {
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mRecyclerview = (XgRecyclerView) view.findViewById(R.id.listView_goods);
        layoutManager = new XgLinearLayoutManager(getActivity());
        layoutManager.setOrientation(XgLinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        // adapter2 is still null on the first call; the adapter built below replaces it.
        mRecyclerview.setAdapter(adapter2);
        // This checks the list left by an earlier call; on the first call footMarks is still null,
        // so the empty view is not shown here.
        if (footMarks != null && (footMarks.size() <= 0)) {
            rl_empty.setVisibility(View.VISIBLE);
        }
        footMarks = DataSupport.findAll(FootMarkBean.class);
        if (footMarks != null) {
            // Reverses the order findAll returns before day marks are computed, because the marks
            // depend on each item's neighbour.
            Collections.reverse(footMarks);
            markFirstItems(footMarks, true);
        }
        CommonUtils.log('i', "jimmy------init---FootMartFragment");
        adapter2 = new FootMarkAdapter(getActivity(), footMarks);
        adapter2.setOnItemLongClickListener(this);
        adapter2.setOnSelectChangedListener(this);
        mRecyclerview.setAdapter(adapter2);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        adapter2 = null;
    }

    /**
     * Stops at the first unselected record, reports not-all-selected and rewrites that record's
     * saveValue. Reaching the last index without a miss reports all selected. Example: three
     * selected records give true at i == 2. A null or empty list makes no call. The host must be a
     * CollectionActivity.
     */
    @Override
    public void onSelectChanged(int position, List<FootMarkBean> dates) {
        CollectionActivity activity = (CollectionActivity) getActivity();
        if (dates != null && dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                DataEntity entity = JsonConverter.parseObject(dates.get(i).getSaveValue(), DataEntity.class);
                if (!entity.isSelect()) {
                    activity.setSelectAll(false);
                    dates.get(i).setSaveValue(JsonConverter.toJsonFiltered(entity));
                    break;
                }
                if (i == dates.size() - 1) {
                    activity.setSelectAll(true);
                }
            }
        }
    }

    @OnClick(R.id.tv_go_home)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_go_home) {
            Intent intent = new Intent();
            intent.setAction("selete_tags");
            getActivity().sendBroadcast(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onItemLongClick(final int position) {
        // The dialog comes from the base class; the position is captured in the delete listener so
        // confirm acts on the pressed row.
        showDialogLayout(R.layout.dialog_delete);
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        title.setText("确定删除此记录？");
        dialog.findViewById(R.id.tv_know).setOnClickListener(new FootMarksDeleteClickListener(this, position));
        dialog.findViewById(R.id.tv_un_know).setOnClickListener(new FootMarksDismissListener(this));
        if (footMarks != null && (footMarks.size() <= 0)) {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets isFirst to 1 where a record's save time falls on a different day from the record before
     * it, and 2 where it is the same day. Example: days A, A, B give 1, 2, 1. With spread false,
     * the first record keeps its value. items must not be null; an empty list is left as is.
     */
    public static void markFirstItems(List<FootMarkBean> items, boolean spread) {
        if (items.size() > 0) {
            if (spread) {
                items.get(0).setIsFirst(1);
            }
            for (int i = 1; i < items.size(); i++) {
                if (CommonUtils2.isSameDay(items.get(i).getSaveTime(), items.get(i - 1).getSaveTime())) {
                    items.get(i).setIsFirst(2);
                } else {
                    items.get(i).setIsFirst(1);
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foot_mark;

    }
}
