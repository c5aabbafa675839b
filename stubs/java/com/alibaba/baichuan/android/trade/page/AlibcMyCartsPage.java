// Stand-in for the Alibaba Baichuan shopping-cart page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    @Override
    public String getUrl() {
        return "http://h5.m.taobao.com/awp/base/cart.htm?#!/awp/base/cart.htm";
    }
}
