/*
 * On click, starts SearchActivity with the shared title, decoded by CommonUtils2.decodeUrl, under
 * the extra key "clipboadrContent", then calls onCloseDialog.
 */
package entryView.base;

import android.content.Intent;
import android.view.View;

import common.CommonUtils2;
import entryView.SearchActivity;

import javaBean.ShareCodeGoodsInfo;

class SearchTitleClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final ShareCodeGoodsInfo info;

    SearchTitleClickListener(BaseActivity activity, ShareCodeGoodsInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, SearchActivity.class).putExtra("clipboadrContent", CommonUtils2.decodeUrl(this.info.getResult().getTitle())));
        this.activity.onCloseDialog();
    }
}
