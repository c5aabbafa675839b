// Stand-in for the Alibaba Baichuan goods detail page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getUrl() {
        return "http://h5.m.taobao.com/awp/core/detail.htm?id=" + itemId;
    }
}
