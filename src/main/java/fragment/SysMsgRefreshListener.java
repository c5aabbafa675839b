/*
 * Pull-to-refresh handler for SysMsgFragment. When the fragment is not loading and Ntalker has
 * setting info, it reloads messageList from the chat conversation list and redraws the adapter. It
 * calls refreshLayout.c() in every case.
 */
package fragment;

import android.view.View;

import cn.xiaoneng.uiapi.Ntalker;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;

class SysMsgRefreshListener implements PtrHandler {
    final SysMsgFragment fragment;

    SysMsgRefreshListener(SysMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (!this.fragment.loading && Ntalker.getInstance().getSettingInfoList() != null) {
            this.fragment.messageList = Ntalker.getExtendInstance().conversation().getList();
            this.fragment.adapter.notifyDataSetChanged();
        }
        this.fragment.refreshLayout.c();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only when PtrDefaultHandler finds the content scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
