/*
 * Binds one tag's text to a click handler that passes that text back to its FlowLayout's
 * onTagClick.
 */
package widget;

import android.view.View;

/**
 * Click on one FlowLayout tag.
 */
class TagClickListener implements View.OnClickListener {
    final FlowLayout layout;
    final String text;

    TagClickListener(FlowLayout layout, String text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        layout.onTagClick(text);
    }
}
