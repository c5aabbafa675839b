/*
 * Carries the statistics parameters of an H5 share: goods and regimen ids, an int share origin, a
 * source and a source id.
 */
package javaBean;

/**
 * H5 分享的统计参数
 */
public class H5ShareContent {
    private String goodsId;
    private String regimenId;
    private int shareFrom;
    private String souce;
    private String sourceId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRegimenId() {
        return regimenId;
    }

    public void setRegimenId(String regimenId) {
        this.regimenId = regimenId;
    }

    public int getShareFrom() {
        return shareFrom;
    }

    public void setShareFrom(int shareFrom) {
        this.shareFrom = shareFrom;
    }

    public String getSouce() {
        return souce;
    }

    /**
     * The getter and setter keep the spelling souce, so bean-based JSON mapping uses that key and
     * not "source".
     */
    public void setSouce(String souce) {
        this.souce = souce;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
