/*
 * Click listener that dismisses the AboutUsActivity's current dialog; currentDialog must be set
 * before the click arrives.
 */
package entryView;

import android.view.View;

class AboutUsDismissListener2 implements View.OnClickListener {
  final AboutUsActivity activity;

  AboutUsDismissListener2(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.currentDialog.dismiss();
  }
}
