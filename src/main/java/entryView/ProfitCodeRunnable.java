/*
 * Puts the given code string in a Bundle under key "code", attaches it to a Message whose what is
 * 1987, and delivers it to the activity's msgHandler one second later.
 */
package entryView;

import android.os.Bundle;
import android.os.Message;

class ProfitCodeRunnable implements Runnable {
  final ProfitActivity.LoginSuccessReceiver host;

  final String code;

  ProfitCodeRunnable(ProfitActivity.LoginSuccessReceiver host, String code) {
    this.host = host;
    this.code = code;
  }

  @Override
  public void run() {
    Message message = new Message();
    message.what = 1987;
    Bundle b = new Bundle();
    b.putString("code", code);
    message.setData(b);
    host.activity.msgHandler.sendMessageDelayed(message,
        1000L);
  }
}
