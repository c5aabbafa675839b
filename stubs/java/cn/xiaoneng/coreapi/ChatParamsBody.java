// Stand-in for the Xiaoneng chat start parameters: plain fields.
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
    public String startPageTitle;
    public String startPageUrl;
    public String erpParam;
    public int clickurltoshow_type;
    public final ItemParams itemparams = new ItemParams();

    public static class ItemParams {
        public int clientgoodsinfo_type;
        public int clicktoshow_type;
        public int appgoodsinfo_type;
        public String itemparam;
        public String goods_name;
        public String goods_price;
        public String goods_image;
        public String goods_url;
        public String goods_id;
    }
}
