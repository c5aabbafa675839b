/*
 * One-shot layout callback that takes the given view's top, once layout has placed it, as the
 * sticky view's height, then unregisters itself from headerView's observer. It must be added to
 * that same observer, or the removal will not stop later calls.
 */
package fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class StickyHeightListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final ChannelFragment channelFragment;
    final View view;

    StickyHeightListener(ChannelFragment channelFragment, View view)
    {
        this.channelFragment = channelFragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout()
    {
        int lastItemPosition = view.getTop();
        channelFragment.mStickyView.setStickyHeight(lastItemPosition);
        //修改结束之后，清除回调方法
        channelFragment.headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
