/*
 * Connects the fragment's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by id, assigns the fields and installs click listeners
 * built from this binding and the fragment. unbind reverses this once, clearing fields and
 * listeners, and any later call throws IllegalStateException.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class CategoryFragments_ViewBinding implements Unbinder {
    private CategoryFragments target;

    /**
     * Views that carry listeners are kept so unbind can detach them.
     */
    private View searchView;
    private View searchsView;
    private View backView;

    public CategoryFragments_ViewBinding(CategoryFragments target, View source) {
        this.target = target;

        target.mListTab = Utils.findRequiredViewAsType(source, R.id.list_category_tab, "field 'mListTab'", RecyclerView.class);
        target.mListContent = Utils.findRequiredViewAsType(source, R.id.list_category_content, "field 'mListContent'", RecyclerView.class);
        // The search field is both a bound field and a click source, so it is found once and then
        // cast to EditText.
        View view = Utils.findRequiredView(source, R.id.edit_category_search, "field 'mEditText' and method 'onClick'");
        target.mEditText = Utils.castView(view, R.id.edit_category_search, "field 'mEditText'", EditText.class);
        searchView = view;
       searchView.setOnClickListener(new CategoriesBindingClick1(this,target));

        target.empty_retry_view = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'empty_retry_view'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_category_searchs, "method 'onClick'");
        searchsView = view;
         searchsView.setOnClickListener(new CategoriesBindingClick2(this,target));

        view =Utils.findRequiredView(source, R.id.imageview_backs, "method 'onClick'");
        backView = view;
         backView.setOnClickListener(new CategoriesBindingClick3(this,target));
    }

    @Override
    public void unbind() {
        CategoryFragments target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail fast.
        this.target = null;

        target.mListTab = null;
        target.mListContent = null;
        target.mEditText = null;
        target.empty_retry_view = null;

        searchView.setOnClickListener(null);
        searchsView.setOnClickListener(null);
        backView.setOnClickListener(null);
    }

}
