// Stand-in for the Alibaba Baichuan affiliate (taoke) parameters: plain fields.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String subPid;
    public String adzoneid;
}
