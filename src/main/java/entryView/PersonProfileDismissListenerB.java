/*
 * Dismisses the profile activity's current dialog on click, reaching the activity through the
 * DialogTipsReceiver's activity field.
 */
package entryView;

import android.view.View;

class PersonProfileDismissListenerB implements View.OnClickListener {
  final PersonProfileActivity.DialogTipsReceiver host;

  PersonProfileDismissListenerB(PersonProfileActivity.DialogTipsReceiver host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    host.activity.currentDialog.dismiss();
  }
}
