package entryView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.xg.bjkjby.R;

class ProfitWithdrawTextWatcher implements TextWatcher {
  final ProfitActivity activity;

  ProfitWithdrawTextWatcher(ProfitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    String editable = s.toString();
    // Non-empty input is compared with the balance as floats. A lone "." is handled like
    // empty input, since parseFloat cannot read it.
    if (editable.length() > 0 && !editable.equals(".")) {
      float balance_cur = Float.parseFloat(activity.balance
          .toString());
      float balance_input = Float.parseFloat(editable);
      // Over the balance: hide the current and withdrawable amounts, show the not-enough notice,
      // and disable withdraw.
      if (balance_input > balance_cur) {
        activity.tv_cur_money.setVisibility(View.GONE);
        activity.tv_withdraw_money.setVisibility(View.GONE);
        activity.tv_no_enough_money.setVisibility(View.VISIBLE);
        activity.tv_withdraw.setClickable(false);
        activity.tv_withdraw
            .setBackgroundResource(R.drawable.shape_unclicked_withdraw);
      } else {
        // Within the balance: restore the amount views, hide the notice and enable withdraw.
        activity.tv_cur_money.setVisibility(View.VISIBLE);
        activity.tv_withdraw_money.setVisibility(View.VISIBLE);
        activity.tv_no_enough_money.setVisibility(View.GONE);
        activity.tv_withdraw.setClickable(true);
        activity.tv_withdraw
            .setBackgroundResource(R.drawable.shape_clicked_withdraw);
      }
      // Keeps the cursor at the end of the text.
      activity.edittext_input_message.setSelection(s.toString()
          .length());
    } else {
      // Empty input (or a lone ".") restores the amount views, hides the notice and disables withdraw.
      activity.tv_withdraw.setClickable(false);
      activity.tv_cur_money.setVisibility(View.VISIBLE);
      activity.tv_withdraw_money.setVisibility(View.VISIBLE);
      activity.tv_no_enough_money.setVisibility(View.GONE);
      activity.tv_withdraw
          .setBackgroundResource(R.drawable.shape_unclicked_withdraw);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
