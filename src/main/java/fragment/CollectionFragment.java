/*
 * Lists the user's saved goods from the LitePal SaveBean table, with edit mode and delete dialogs.
 * Each SaveBean stores its item as JSON, and the selected flag lives inside that JSON. So
 * select-all, clear-selection and selection checks each parse every saveValue into a DataEntity
 * and, when they change the flag, serialize it back. The list is loaded in initArguments, reloaded
 * in onResume and handed to GoodsListAdapter, which reports long clicks and selection changes back
 * here. tryLoad keeps one static instance, and onDetach drops it.
 */
package fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.model.OpenType;
import com.xg.bjkjby.R;

import adapter.GoodsListAdapter;

import common.AccountManager;
import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;
import common.StatisticsReporter;

import entryView.CollectionActivity;

import java.util.Collections;
import java.util.List;

import javaBean.DataEntity;
import javaBean.SaveBean;

import org.litepal.crud.DataSupport;

import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

public class CollectionFragment extends BaseFragment
    implements GoodsListAdapter.OnItemLongClickListener, GoodsListAdapter.OnSelectionChangedListener, View.OnClickListener {
    XgRecyclerView listView;
    XgLinearLayoutManager layoutManager;
    List<SaveBean> saveList;
    GoodsListAdapter adapter;
    /**
     * Shared instance returned by tryLoad; onDetach clears it, so the next call builds a new
     * fragment.
     */
    private static CollectionFragment instance;
    RelativeLayout emptyLayout;

    /**
     * @return  单例 CollectionFragment
     */

    public static CollectionFragment tryLoad() {
        if (instance == null) {
            instance = new CollectionFragment();
        }
        return instance;
    }

    /**
     * 初始化参数
     */

    @Override public void initArguments() {
        saveList = DataSupport.findAll(SaveBean.class);
        // Reverses the order findAll returned. onResume reverses the same way, so both paths show
        // rows in the same order.
        Collections.reverse(saveList);
        CommonUtils.log('i', "kevin------init---FootMartFragment");
        adapter = new GoodsListAdapter(getActivity(), saveList);
        adapter.setLongClickListener(this);
        adapter.setSelectionListener(this);
    }

    @Override public void onResume() {
        super.onResume();
        CommonUtils.log('i', "onResume--1");
        // Reloads from the database on every resume and swaps the adapter's list, so rows changed
        // elsewhere appear without rebuilding the fragment.
        saveList = DataSupport.findAll(SaveBean.class);
        Collections.reverse(saveList);
        if (adapter != null) {
            adapter.beans = saveList;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化内容布局
     */

    @Override
    public void initViews(View contentView) {
        emptyLayout = (RelativeLayout)contentView.findViewById(R.id.rl_empty);
        listView = (XgRecyclerView)contentView.findViewById(R.id.listView_goods);
        layoutManager = new XgLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        // The empty view is shown only for a loaded list with no rows. A null list leaves it as
        // the layout sets it.
        if (saveList != null) {
            if (saveList.size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onVisibleAgain() {

    }

    @Override protected void notifyLastPage() {

    }

    @Override protected void loadData() {

    }

    @Override public int getLayoutId() {
        return R.layout.collection_fragment;
    }


    @Override @OnClick public void onClick(View v) {
        switch (v.getId()) {
            // Sends a broadcast with the action "selete_tags" and then closes the activity.
            case R.id.tv_go_home:
                Intent i = new Intent();
                i.setAction("selete_tags");
                getActivity().sendBroadcast(i);
                getActivity().finish();
                break;
            case R.id.rl_tao_mark:
                // The "ispercenter_calltaobaoclient" preference, default false, chooses
                // OpenType.Native over OpenType.Auto for opening the Taobao page. Event 7 is
                // reported after the open call.
                boolean isNative = PrefsUtils.getBoolean(activity, "ispercenter_calltaobaoclient", false);
                AccountManager.openTaobaoUrl(activity, "", isNative ? OpenType.Native : OpenType.Auto, null, Boolean.valueOf(true));
                StatisticsReporter.reportEvent(7);
                break;
        }
    }

    public boolean hasItems() {
        // A null list counts as having items; only a loaded, empty list returns false.
        return saveList == null || saveList.size() > 0;
    }

    /**
     * Switches the adapter's selection mode and clears every row's selected flag.
     */
    public void setEditMode(boolean selectMode) {
        if (adapter != null) {
            adapter.selectMode = selectMode;
            adapter.notifyDataSetChanged();
        }
        if (saveList != null && saveList.size() > 0) {
            for (int i = 0; i < saveList.size(); i++) {
                // The flag is read and written through the JSON in saveValue, so each row is
                // parsed, changed and serialized back with toJsonFiltered.
                DataEntity beanInfo = JsonConverter.parseObject(saveList.get(i).getSaveValue(), DataEntity.class);
                beanInfo.setSelect(false);
                saveList.get(i).setSaveValue(JsonConverter.toJsonFiltered(beanInfo));
            }
        }
    }

    /**
     * Confirms before clearing everything: the confirm button gets a ClearAllClickListener and the
     * cancel button a CollectionCancelListener.
     */
    public void showDeleteDialog() {
        showLayoutDialog(R.layout.dialog_delete, true);
        dialog.findViewById(R.id.tv_know).setOnClickListener(new ClearAllClickListener(this));
        dialog.findViewById(R.id.tv_un_know).setOnClickListener(new CollectionCancelListener(this));
    }


    /**
     * 删除选择中的item
     */
    public void showDeleteConfirm() {
        // The dialog opens only when at least one row is selected; otherwise a toast asks the user
        // to choose items.
        if (hasSelectedItems()) {
            showLayoutDialog(R.layout.dialog_delete, true);
            dialog.findViewById(R.id.tv_know).setOnClickListener(new DeleteSelectedClickListener(this));
            dialog.findViewById(R.id.tv_un_know).setOnClickListener(new CollectionDismissListener(this));
        } else {
            Toast.makeText(activity, "请选择您要删除的宝贝", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean hasSelectedItems() {
        // Stops at the first selected row. A null or empty list returns false.
        if (saveList != null && saveList.size() > 0) {
            for (int i = 0; i < saveList.size(); i++) {
                DataEntity beanInfo = JsonConverter.parseObject(saveList.get(i).getSaveValue(), DataEntity.class);
                if (beanInfo.isSelect()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public void onItemLongClick(final int position) {
        showLayoutDialog(R.layout.dialog_delete, true);
        TextView mTv_title = (TextView)dialog.findViewById(R.id.tv_title);
        mTv_title.setText("");
        // The long-pressed position goes to CollectionDeleteListener. The blanked title sets this
        // dialog apart from the bulk-delete ones.
        dialog.findViewById(R.id.tv_know).setOnClickListener(new CollectionDeleteListener(this, position));
        dialog.findViewById(R.id.tv_un_know).setOnClickListener(new DismissClickListener(this));
        // This check runs right after the dialog opens, before any delete, so it sees the list as
        // it was.
        if (saveList != null && saveList.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every row's flag to the given value, then redraws; adapter must be non-null.
     */
    public void selectAll(boolean select) {
        if (saveList != null && saveList.size() > 0) {
            for (int i = 0; i < saveList.size(); i++) {
                DataEntity beanInfo = JsonConverter.parseObject(saveList.get(i).getSaveValue(), DataEntity.class);
                beanInfo.setSelect(select);
                saveList.get(i).setSaveValue(JsonConverter.toJsonFiltered(beanInfo));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged(int counts, List<SaveBean> beans) {
        // The hosting activity must be a CollectionActivity. Select-all is turned off at the first
        // unselected bean and turned on only when every bean is selected. A null or empty list
        // leaves it unchanged.
        CollectionActivity activity = ((CollectionActivity)getActivity());
        if (beans != null && beans.size() > 0) {
            for (int j = 0; j < beans.size(); j++) {
                DataEntity beanInfo = JsonConverter.parseObject(beans.get(j).getSaveValue(), DataEntity.class);
                if (!beanInfo.isSelect()) {
                    activity.setSelectAll(false);
                    beans.get(j).setSaveValue(JsonConverter.toJsonFiltered(beanInfo));
                    return;
                }
            }
            activity.setSelectAll(true);
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Any open delete dialog is dismissed before the adapter reference is dropped.
        dismissDialog();
        adapter = null;
    }

}
