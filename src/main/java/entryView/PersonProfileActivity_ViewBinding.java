/*
 * Binds PersonProfileActivity's title and phone views and attaches click listeners to its three
 * profile rows. The rows have no fields of their own; their views are kept here only so unbind can
 * remove the listeners. unbind throws IllegalStateException if called a second time.
 */
package entryView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class PersonProfileActivity_ViewBinding implements Unbinder {
  private PersonProfileActivity target;

  private View figureView;

  private View likeGoodsView;

  private View phoneView;

  public PersonProfileActivity_ViewBinding(final PersonProfileActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped id throws at bind time through findRequiredViewAsType.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_figure, "method 'onClick'");
    figureView = view;
    view.setOnClickListener(new PersonProfileBindingListener1(this, target));
    view = Utils.findRequiredView(source, R.id.layout_like_goods, "method 'onClick'");
    likeGoodsView = view;
    view.setOnClickListener(new PersonProfileBindingListener2(this, target));
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new PersonProfileBindingListener3(this, target));
  }

  @Override
  public void unbind() {
    PersonProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the two view fields and then each listener undoes everything the constructor set.
    target.text_title = null;
    target.tv_phone = null;

    figureView.setOnClickListener(null);
    figureView = null;
    likeGoodsView.setOnClickListener(null);
    likeGoodsView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
