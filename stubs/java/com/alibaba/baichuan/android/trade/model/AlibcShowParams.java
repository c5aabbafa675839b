// Stand-in for the Alibaba Baichuan page show parameters.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public final OpenType openType;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }
}
