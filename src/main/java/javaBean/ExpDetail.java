/*
 * LitePal-backed table row holding one exposure's kind, its date text and its report state.
 */
package javaBean;

import org.litepal.crud.DataSupport;

/**
 * 曝光记录
 */
public class ExpDetail extends DataSupport {
    public int lpId;
    public int type; // 0 位置曝光 1 商品曝光
    public String date;
    public int state; // 1 已上报
}
