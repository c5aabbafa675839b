// Stand-in for the Alibaba Baichuan trade page: the shopping-platform URL it opens.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public abstract String getUrl();
}
