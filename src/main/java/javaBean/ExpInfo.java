/*
 * Keeps exposure records in a lazily created in-memory list and skips any record already held for
 * the same id, type and formatted date string. add builds a type 1 record keyed by each goods pid
 * and, unless skipped, a type 0 record keyed by a position-derived id, then saves only the new
 * ones through ChildMenuRepository on a new thread. sendFinish sets state 1 on every held record
 * and saves them on the caller's thread. free empties the list and, when asked, drops it so the
 * next getExpList starts a new one.
 */
package javaBean;

import android.content.Context;

import cache.ChildMenuRepository;

import common.CommonUtils;
import common.DateFormatter;

import java.util.ArrayList;

public class ExpInfo {
    private ArrayList<ExpDetail> expList = null; // 未上报的曝光列表

    public ArrayList<ExpDetail> getExpList() {
        if (expList == null) {
            expList = new ArrayList<>();
        }
        return expList;
    }

    /**
     * Packs three values into one int: sourceId 2, goodsType 3 and position 45 give
     * (2*10+3)*1000+45 = 23045. The ids stay distinct only while goodsType is 0 to 9 and position
     * is 0 to 999.
     */
    private int getExpId(int sourceId, int goodsType, int position) {
        return ((sourceId * 10 + goodsType) * 1000 + position);
    }

    /**
     * Linear scan through getExpList, which also creates the list if it is missing; a record with
     * a null date never matches.
     */
    public boolean check(int pvid, int type, String date) {
        for (ExpDetail expDetail : getExpList()) {
            if (expDetail.lpId == pvid && expDetail.type == type && expDetail.date != null
                    && expDetail.date.equals(date))
                return true;
        }
        return false;
    }

    public void add(final Context context, ArrayList<GoodsDetail> goodsList, boolean isSkipExp, int sourceId) {
        if (null == goodsList || goodsList.size() < 1) {
            return;
        }
        final ArrayList<ExpDetail> addList = new ArrayList<>();
        String date = DateFormatter.format(System.currentTimeMillis());
        ArrayList<ExpDetail> expList = getExpList();
        for (GoodsDetail item : goodsList) {
            if (!check(item.pid, 1, date)) {
                ExpDetail detail = new ExpDetail();
                detail.lpId = item.pid;
                detail.type = 1;
                detail.date = date;
                // Adding the record to expList at once means a pid repeated in the same goodsList
                // produces only one record.
                expList.add(detail);
                addList.add(detail);
            }
            if (!isSkipExp) {
                int pvid = getExpId(sourceId, item.type, item.pos);
                if (!check(pvid, 0, date)) {
                    ExpDetail detail = new ExpDetail();
                    detail.lpId = pvid;
                    detail.type = 0;
                    detail.date = date;
                    expList.add(detail);
                    addList.add(detail);
                }
            }
        }
        if (addList.size() < 1) {
            return;
        }
        //保存曝光到数据库
        new Thread() {
            @Override
            public void run() {
                ChildMenuRepository.getInstance(context).saveExpDetails(addList);
                addList.clear();
            }
        }.start();
    }

    // 不上传或已上传成功，告诉过后台数据库
    public void sendFinish(Context context) {
        // Reads the field directly, so a list that was never created is not built just to be
        // skipped.
        if (null == expList || expList.size() < 1) {
            return;
        }
        for (ExpDetail item : expList) {
            item.state = 1;
        }
        ChildMenuRepository.getInstance(context).saveExpDetails(expList);
    }

    public void free(boolean isClear) {
        if (expList != null) {
            expList.clear();
        }
        if (isClear) {
            expList = null;
        }
    }
}
