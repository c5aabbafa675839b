/*
 * Debounced click listener that forwards each accepted click to PersonProfileActivity.onClick,
 * which must tell the clicked views apart by the view it receives.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonProfileBindingListener2 extends DebouncingOnClickListener {
  final PersonProfileActivity_ViewBinding binding;

  final PersonProfileActivity activity;

  PersonProfileBindingListener2(PersonProfileActivity_ViewBinding binding,
      PersonProfileActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
