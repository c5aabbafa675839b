/*
 * Shows stored FootMarkBean records newest first with day grouping, and adds an edit mode in which
 * records can be selected and deleted. initArguments loads the records and builds the adapter, and
 * initViews then installs it. onResume reloads from LitePal every time and swaps the new list into
 * the adapter. Each record keeps its selected flag inside its saveValue JSON as a DataEntity, so
 * setEditMode, setAllSelected, hasSelection and onSelectChanged parse records and some of them
 * write them back. Delete actions go through dialogs whose buttons are handled by separate
 * listener classes.
 */
package fragment;

import adapter.FootMarkAdapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;

import entryView.CollectionActivity;

import java.util.Collections;
import java.util.List;

import javaBean.DataEntity;
import javaBean.FootMarkBean;

import org.litepal.crud.DataSupport;

import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

public class FootMartFragment extends BaseFragment implements FootMarkAdapter.OnItemLongClickListener, FootMarkAdapter.OnSelectChangedListener, View.OnClickListener {

    @BindView(R.id.listView_goods)
    XgRecyclerView mRecyclerview;
    XgLinearLayoutManager layoutManager;
    List<FootMarkBean> footMarks;
    FootMarkAdapter adapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Shared instance handed out by tryLoad and cleared in onDetach.
     */
    private static FootMartFragment instance = null;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 22:
                rl_empty.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Creates the fragment once and returns the same one until onDetach clears it, after which the
     * next call builds a new fragment.
     */
    public static FootMartFragment tryLoad() {
        if (instance == null) {
            instance = new FootMartFragment();
        }
        return instance;
    }

    @Override
    public void initArguments() {
        CommonUtils.log('i', "init--2");
        // The data and adapter are built here, before initViews attaches the adapter to the
        // recycler view.
        footMarks = DataSupport.findAll(FootMarkBean.class);
        // Records are reversed before day marking, because markFirstItems compares each record
        // with the one before it.
        if (footMarks != null) {
            Collections.reverse(footMarks);
            markFirstItems(footMarks, true);
        }
        CommonUtils.log('i', "jimmy------init---FootMartFragment");
        adapter = new FootMarkAdapter(getActivity(), footMarks);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnSelectChangedListener(this);
    }

    @Override
    protected void onVisibleAgain() {

    }


    @Override
    protected void loadData() {

    }


    @Override
    public void onInvisible() {

    }

    @Override
    protected void notifyLastPage() {

    }


    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.log('i', "onResume--2");
        // A missing recycler view is only logged; the reload below still runs.
        if (mRecyclerview == null)
            CommonUtils.log('i', "onResume-mRecyclerview-2");

        footMarks = DataSupport.findAll(FootMarkBean.class);
        if (footMarks != null) {
            // The reverse and day marks run only for a non-empty list, and the empty view is
            // hidden only then; an empty reload leaves its visibility unchanged.
            if (footMarks != null && (footMarks.size() > 0)) {
                rl_empty.setVisibility(View.GONE);
                Collections.reverse(footMarks);
                markFirstItems(footMarks, true);
            }
        }
        if (adapter != null) {
            // Clears the adapter's old list, then points the adapter at the reloaded list.
            // footMarks holds that same list, so selection edits made through footMarks show in
            // the adapter.
            adapter.items.clear();
            adapter.items = footMarks;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews(View view) {
        CommonUtils.log('i', "jimmy------initView---FootMartFragment");
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mRecyclerview = (XgRecyclerView) view.findViewById(R.id.listView_goods);
        layoutManager = new XgLinearLayoutManager(getActivity());
        layoutManager.setOrientation(XgLinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(adapter);
        // The empty view is shown only when the list was loaded and has no records.
        if (footMarks != null && (footMarks.size() <= 0)) {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemLongClick(final int position) {
        // Confirm gets the pressed position through FootMartDeleteClickListener; cancel goes to
        // FootMartDismissListener.
        showLayoutDialog(R.layout.dialog_delete, true);
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        title.setText("确定删除此记录？");
        dialog.findViewById(R.id.tv_know).setOnClickListener(new FootMartDeleteClickListener(this, position));
        dialog.findViewById(R.id.tv_un_know).setOnClickListener(new FootMartDismissListener(this));
    }

    /**
     * Same day-grouping rule as initArguments and onResume rely on: 1 starts a new day, 2
     * continues the previous record's day.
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

    /**
     * Every record's selection is cleared whether edit mode is being entered or left, then the
     * adapter's selectMode is set and the list redrawn.
     */
    public void setEditMode(boolean editEnable) {
        if (footMarks != null && (footMarks.size() > 0)) {
            for (int i = 0; i < footMarks.size(); i++) {
                DataEntity entity = JsonConverter.parseObject(footMarks.get(i).getSaveValue(), DataEntity.class);
                entity.setSelect(false);
                footMarks.get(i).setSaveValue(JsonConverter.toJsonFiltered(entity));
            }
        }
        if (adapter != null) {
            adapter.selectMode = editEnable;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Writes the same selected flag into every record's saveValue and redraws; this needs a live
     * adapter.
     */
    public void setAllSelected(boolean selected) {
        if (footMarks != null && (footMarks.size() > 0)) {
            for (int i = 0; i < footMarks.size(); i++) {
                DataEntity dataEntity = JsonConverter.parseObject(footMarks.get(i).getSaveValue(), DataEntity.class);
                dataEntity.setSelect(selected);
                footMarks.get(i).setSaveValue(JsonConverter.toJsonFiltered(dataEntity));
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens the delete dialog with confirm wired to FootMartClearAllListener and cancel to
     * FootMartCancelListener.
     */
    public void showDeleteConfirm() {
        showLayoutDialog(R.layout.dialog_delete, true);
        dialog.findViewById(R.id.tv_know).setOnClickListener(new FootMartClearAllListener(this));
        dialog.findViewById(R.id.tv_un_know).setOnClickListener(new FootMartCancelListener(this));
    }

    /**
     * Returns false only for a loaded, empty list; a null list counts as having data.
     */
    public boolean hasData() {
        if (footMarks == null || (footMarks.size() > 0)) {
            return true;
        }
        return false;
    }


    /**
     * The confirm dialog opens only when at least one record is selected; otherwise a short toast
     * asks the user to pick items.
     */
    public void deleteSelected() {
        if (hasSelection()) {
            showLayoutDialog(R.layout.dialog_delete, true);
            dialog.findViewById(R.id.tv_know).setOnClickListener(new FootMartDeleteSelectedListener(this));
            dialog.findViewById(R.id.tv_un_know).setOnClickListener(new FootMartCloseListener(this));
        } else {
            Toast.makeText(activity, "请选择您要删除的宝贝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses records until the first selected one and returns true; a null or empty list, or no
     * selection, returns false.
     */
    public boolean hasSelection() {
        if (footMarks != null && (footMarks.size() > 0)) {
            DataEntity dataEntity;
            for (int i = 0; i < footMarks.size(); i++) {
                dataEntity = JsonConverter.parseObject(footMarks.get(i).getSaveValue(), DataEntity.class);
                if (dataEntity.isSelect()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Clearing instance here lets tryLoad build a fresh fragment next time.
     */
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

    /**
     * After the adapter is dropped, onResume and setEditMode skip their adapter updates because
     * they check for null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        adapter = null;
    }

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
    public int getLayoutId() {
        return R.layout.activity_foot_mark;
    }
}
