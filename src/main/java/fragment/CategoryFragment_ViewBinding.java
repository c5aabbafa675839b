/*
 * Binds CategoryFragment's annotated view fields from the inflated source view and attaches the
 * search field's click listener, then undoes both in unbind. The constructor must run before the
 * fragment uses those fields. unbind works only once, because a second call finds target null and
 * throws.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Kept so that unbind can detach the click listener from the search field.
     */
    private View searchEditView;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.mListTab = Utils.findRequiredViewAsType(source, R.id.list_category_tab, "field 'mListTab'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mListContent = Utils.findRequiredViewAsType(source, R.id.list_category_content, "field 'mListContent'", RecyclerView.class);
        // One lookup serves both the mEditText field and the onClick binding, and it fails when
        // the id is absent.
        View view = Utils.findRequiredView(source, R.id.edit_category_search, "field 'mEditText' and method 'onClick'");
        target.mEditText = Utils.castView(view, R.id.edit_category_search, "field 'mEditText'", EditText.class);
        searchEditView = view;
        view.setOnClickListener(new CategoryBindingClick1(this, target));
    }



    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListTab = null;
        target.tv_title = null;
        target.mListContent = null;
        target.mEditText = null;

        searchEditView.setOnClickListener(null);
        searchEditView = null;

    }
}
