/*
 * Sends the amount typed in edittext_input_message to ApiClient.withdraw with a
 * ProfitWithdrawCallback, then dismisses the dialog; the reply is handled by that callback.
 */
package entryView;

import android.view.View;

import api.ApiClient;

class ProfitWithdrawClickListener implements View.OnClickListener {
  final ProfitActivity activity;

  ProfitWithdrawClickListener(ProfitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ApiClient.withdraw(
        activity.edittext_input_message.getText().toString(),
        new ProfitWithdrawCallback(this));
    activity.currentDialog.dismiss();
  }
}
