/*
 * On click, starts SearchActivity with the decoded title of the shared result under
 * "clipboadrContent"; that key must match what SearchActivity reads; then the dialog closes.
 */
package entryView.base;

import android.content.Intent;
import android.view.View;

import common.CommonUtils2;
import entryView.SearchActivity;

import javaBean.ShareCodeGoodsInfo;

class SearchTitleClickListenerTwo implements View.OnClickListener {
    final BaseActivity activity;
    final ShareCodeGoodsInfo info;

    SearchTitleClickListenerTwo(BaseActivity activity, ShareCodeGoodsInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, SearchActivity.class).putExtra("clipboadrContent", CommonUtils2.decodeUrl(this.info.getResult().getTitle())));
        this.activity.onCloseDialog();
    }
}
