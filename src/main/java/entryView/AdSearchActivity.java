/*
 * Shows the ads of one keyword-ad record in a two-column grid and lets the user step to the next
 * record. initViews reads the record from the intent and calls searchAd. searchAd resets the
 * title, the footer and nextData, then sends an asynchronous AliSearch request whose results go to
 * AdSearchListener. onJsonReceived keeps the next record and labels the footer with it; a tap on
 * the footer swaps adData for that record and runs searchAd again.
 */
package entryView;

import adapter.SearchAdAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimama.mobile.search.AliSearch;
import com.alimama.mobile.search.AlimmSearchParams;
import com.xg.bjkjby.R;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.JsonConverter;

import entryView.base.BaseActivity;

import javaBean.SearchADListInfo;
import javaBean.StatInfo;

import manage.AppCore;

import org.json.JSONObject;

import widget.CircleImageView;
import widget.PercentProgressBar;

/**
 * Keyword ad (搜索广告): the AliSearch ads for the keyword, price range and pid of "search_ad_info"
 * in a two-column grid. Once they are in, the next keyword ad is asked for; the footer then offers
 * it.
 */
public class AdSearchActivity extends BaseActivity implements JsonCallback, View.OnClickListener {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.progress_text_bar)
    PercentProgressBar percentProgressBar;
    @BindView(R.id.circle_iv_top)
    CircleImageView topBackImage;
    @BindView(R.id.tv_next)
    TextView footerView;

    SearchADListInfo.DataEntity adData;
    SearchAdAdapter adapter;
    private SearchADListInfo.DataEntity nextData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_search;
    }

    @Override
    protected void initViews() {
        // The extra must be set: adData is used below with no null check.
        adData = (SearchADListInfo.DataEntity) getIntent().getSerializableExtra("search_ad_info");
        StatInfo statInfo = (StatInfo) getIntent().getSerializableExtra("stat_info");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Per AppCore's field comment, apiType is the screen width in pixels, so this passes half
        // of it, one grid column; it is 0 if no screen has measured it yet.
        adapter = new SearchAdAdapter(this, AppCore.apiType / 2, null, statInfo, adData.getKeyword());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new AdSearchScrollListener(this));
        searchAd();
    }

    /**
     * The prices must be numeric strings, as in SearchActivity. is_tmall 1 asks for Tmall goods
     * only, 2 for Taobao goods only.
     */
    private void searchAd() {
        text_title.setText(adData.getTitle());
        // The reset before each request keeps a next record from the previous keyword from being
        // offered. Until a new reply arrives, the footer is hidden and reads "no more".
        footerView.setVisibility(View.GONE);
        footerView.setText(getString(R.string.str_mu_you_le));
        nextData = null;
        AliSearch aliSearch = new AliSearch(this, adData.getSubway_pid());
        AlimmSearchParams searchParams = new AlimmSearchParams();
        // Both prices are parsed here, so "9.9" gives 9.9, while null throws NullPointerException
        // and non-numeric text throws NumberFormatException.
        searchParams.setGprice(Double.parseDouble(adData.getBegin_price()), Double.parseDouble(adData.getEnd_price()));
        // Any other is_tmall value, such as 0, sets neither flag, so no shop-type filter is
        // applied.
        if (adData.getIs_tmall() == 1) {
            searchParams.setIsmall(true);
        } else if (adData.getIs_tmall() == 2) {
            searchParams.setIsmall(false);
        }
        // Offset 0 starts every search, including the one for a next record, at the first result.
        aliSearch.setOffset(adData.getKeyword(), searchParams, 0);
        aliSearch.setAliSearchListener(new AdSearchListener(this));
        // getNum is the number of ads asked for.
        aliSearch.asynRequestAd(adData.getKeyword(), searchParams, adData.getNum());
    }

    void setProgressVisible(boolean visible) {
        percentProgressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The next keyword ad; an empty result leaves the footer at "no more". */
    @Override
    public void onJsonReceived(JSONObject json) {
        JSONObject result = json.optJSONObject("result");
        // An absent result or an empty id means there is no next record, so nextData stays null
        // and the footer keeps its "no more" text. The isFinishing check stops a late reply from
        // touching a closing screen.
        if (isFinishing() || result == null || CommonUtils.isEmpty(result.optString("id"))) {
            return;
        }
        nextData = JsonConverter.parseObject(result.toString(), SearchADListInfo.DataEntity.class);
        footerView.setText("下一个：" + nextData.getTitle());
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
    }

    @OnClick({R.id.imageview_back, R.id.circle_iv_top, R.id.tv_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                finish();
                break;
            case R.id.circle_iv_top:
                recyclerView.scrollToPosition(0);
                topBackImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_next:
                // Taps on the footer do nothing until a next record has arrived.
                if (nextData != null) {
                    adData = nextData;
                    // The jump to the top comes before the reload so the new keyword's list is
                    // shown from its start.
                    recyclerView.scrollToPosition(0);
                    searchAd();
                }
                break;
        }
    }
}
