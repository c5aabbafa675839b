// Stand-in for the Alibaba Baichuan trade result (no trade completes here, so none is ever made).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
