// Stand-in for the Alimama search-ads result listener.
package com.alimama.mobile.search;

import java.util.List;

public interface AliSearchListener {
    void onRequestAdSuccess(List<AliSearchAdInfo> list);

    void onRequestFail(String msg);
}
