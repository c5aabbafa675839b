// Stand-in for the Alimama search-ads request filters (no ad service reads them here).
package com.alimama.mobile.search;

public class AlimmSearchParams {
    public void setGprice(double startPrice, double endPrice) {
    }

    public void setIsmall(boolean mall) {
    }
}
