/*
 * Click handler that only closes the collection fragment's dialog.
 */
package fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final CollectionFragment collectionFragment;

    DismissClickListener(CollectionFragment collectionFragment)
    {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public void onClick(View v)
    {
        collectionFragment.dialog.dismiss();
    }
}
