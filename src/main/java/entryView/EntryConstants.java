/*
 * Constant arrays shared through an interface. It holds five web page URLs, ten short lookup keys
 * and nine Android package names, which any implementing or importing class can read.
 */
package entryView;

public interface EntryConstants {

    /**
     * Five mobile web page URLs. The part after each hash mark is a route read by that page's own
     * script, not by the server.
     */
    String[] shopUrls = {
            "http://h5.m.taobao.com/awp/mtb/mtb.htm?#!/awp/mtb/olist.htm?sta=4",
            "http://h5.m.taobao.com/awp/base/cart.htm?#!/awp/base/cart.htm",//购物车
            "http://h5.m.taobao.com/awp/mtb/mtb.htm?#!/awp/mtb/olist.htm?sta=5",
            "http://h5.m.taobao.com/awp/mtb/mtb.htm",
            "http://h5.m.taobao.com/fav/index.htm?#!goods/queryColGood-1"};//我的收藏

    String[] lookupKeys = {"y", "c3", "x", "b", "w", "c9", "i", "uo", "h", "o"};
    /**
     * Nine package names, each followed by an inline label. Java allows the trailing comma after
     * the last entry.
     */
    String[] marketPackages = {"com.tencent.android.qqdownloader",//应用宝
            "com.qihoo.appstore",//360
            "com.xiaomi.market",//小米
            "com.baidu.appsearch",//百度
            "com.wandoujia.phoenix2",//豌豆荚
            "com.dragon.android.pandaspace",//91助手
            "cn.goapk.market",//安智市场
            "com.hiapk.marketpho",//安卓市场
            "com.huawei.appmarket",//华为市场
    };

}
