/*
 * Dismisses ProfitActivity's current dialog on click; currentDialog must be set before the click.
 */
package entryView;

import android.view.View;

class ProfitDismissListenerB implements View.OnClickListener {
  final ProfitActivity activity;

  ProfitDismissListenerB(ProfitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.currentDialog.dismiss();
  }
}
