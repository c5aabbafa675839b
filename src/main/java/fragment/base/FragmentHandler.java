/*
 * Handler that forwards each message to BaseFragment.onMessage. It drops the message when the
 * fragment's activity is null or finishing, so messages arriving after detach or during teardown
 * are ignored.
 */
package fragment.base;

import android.os.Handler;
import android.os.Message;

class FragmentHandler extends Handler
{
    final BaseFragment baseFragment;

    FragmentHandler(BaseFragment baseFragment)
    {
        this.baseFragment = baseFragment;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if((baseFragment.activity != null) && !baseFragment.activity.isFinishing())
            baseFragment.onMessage(msg);
    }
}
