/*
 * Builds a list-based dialog body. a(LayoutInflater, ViewGroup) inflates the layout, applies the
 * stored background and keeps the ListView in b. The header, footer and adapter setters call into
 * that list, so they must run after inflation. Item clicks come back through onItemClick and are
 * passed to the stored y.
 */
package com.orhanobut.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class s implements AdapterView.OnItemClickListener, q {

    // list shown by the dialog
    private ListView b;
    // background resource of the outer container
    private int a;
    // item click listener
    private y c;
    // header view, if one was added
    private View e;
    // footer view, if one was added
    private View f;
    // key listener
    View.OnKeyListener d;

    public s() {

    }

    @Override
    public void a(View view) {
        // A null view is ignored, so e keeps its earlier value and click positions keep the same
        // shift as before.
        if (view == null) {
            return;
        }

        // Needs a(LayoutInflater, ViewGroup) to have run first, because b is null until then.
        b.addHeaderView(view);
        e = view;
    }

    @Override
    public void b(View view) {
        if (view == null) {
            return;
        }

        b.addFooterView(view);
        f = view;
    }

    @Override
    public void a(BaseAdapter adapter) {
        b.setAdapter(adapter);
    }

    @Override
    public void a(int backgroundRes) {
        // Read only when the layout is inflated, so it must be set before a(LayoutInflater,
        // ViewGroup) to take effect.
        this.a = backgroundRes;
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup parent) {
        View rootView = layoutInflater.inflate(R.layout.dialog_list, parent, false);
        // Uses the background stored in a at this moment, which is zero if a(int) was never
        // called.
        rootView.findViewById(R.id.dialogplus_outmost_container).setBackgroundResource(a);

        b = (ListView) rootView.findViewById(R.id.dialogplus_list);
        b.setOnItemClickListener(this);
        b.setOnKeyListener(new t(this));

        return rootView;
    }

    @Override
    public void a(y itemClickListener) {
        this.c = itemClickListener;
    }

    @Override
    public void a(View.OnKeyListener keyListener) {
        this.d = keyListener;
    }

    @Override
    public View a() {
        // Returns the list itself, which is null before inflation.
        return b;
    }

    @Override
    public View b() {
        // Null unless a non-null footer was added.
        return f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are dropped when no listener is set. With a header, the list counts it as row 0,
        // so tapping the first data row arrives as position 1 and is passed on as 0.
        if (c == null) {
            return;
        }

        // Skip the header row in the reported position
        c.a(parent.getItemAtPosition(position), view,
                e != null ? position - 1 : position);
    }
}
