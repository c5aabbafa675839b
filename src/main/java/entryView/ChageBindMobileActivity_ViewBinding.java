/*
 * Finds the views of a ChageBindMobileActivity layout by resource id, stores them in the
 * activity's fields and attaches click listeners to two of them. unbind undoes both steps. The
 * constructor needs a source view that already holds the inflated layout, and each binding
 * instance can be unbound only once.
 */
package entryView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class ChageBindMobileActivity_ViewBinding implements Unbinder {
    private ChageBindMobileActivity target;

    /**
     * These are held apart from the activity's fields so that unbind can still reach the two
     * clickable views after it has nulled those fields.
     */
    private View fastLoginView;
    private View messageView;

    public ChageBindMobileActivity_ViewBinding(final ChageBindMobileActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an exception that carries the given description when the
        // id is missing from source, so a layout without one of these views fails while binding
        // instead of later.
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'tv_fast_login' and method 'onClick'");
        target.tv_fast_login = Utils.castView(view, R.id.tv_fast_login, "field 'tv_fast_login'", TextView.class);
        fastLoginView = view;
        // The listener is built from both this binding and the activity, and its own class decides
        // what a click does.
        view.setOnClickListener(new ChangeMobileBindClickOne(this, target));
        view = Utils.findRequiredView(source, R.id.textview_message, "field 'textview_message' and method 'onClick'");
        target.textview_message = Utils.castView(view, R.id.textview_message, "field 'textview_message'", TextView.class);
        messageView = view;
        view.setOnClickListener(new ChangeMobileBindClickTwo(this, target));
        target.edittext_input_phone = Utils.findRequiredViewAsType(source, R.id.edittext_input_phone, "field 'edittext_input_phone'", EditText.class);

        target.edittext_input_code_message = Utils.findRequiredViewAsType(source, R.id.edittext_input_code_message, "field 'edittext_input_code_message'", EditText.class);
    }

    @Override
    public void unbind() {
        ChageBindMobileActivity target = this.target;
        // Clearing target before anything else makes a second unbind call fail at this check
        // instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.tv_fast_login = null;
        target.textview_message = null;
        target.edittext_input_phone = null;
        target.edittext_input_code_message = null;

        // The listeners were constructed with the activity, so each one is detached before its
        // view reference is dropped.
        fastLoginView.setOnClickListener(null);
        fastLoginView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}
