/*
 * Connects a pull-to-refresh frame to ActFragment: the pull is allowed only when the library's
 * default check says the content can be pulled down, and a started refresh runs the fragment's
 * tryLoad.
 */
package fragment;

import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;

class ActFragmentRefreshListener implements PtrHandler {
  final ActFragment fragment;

  ActFragmentRefreshListener(ActFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    fragment.tryLoad();
  }
}
