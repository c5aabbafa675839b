// Stand-in for the Xiaoneng (Ntalker) chat SDK listener.
package cn.xiaoneng.uiapi;

public interface XNSDKListener {
    void onChatMsg(boolean isSelfMsg, String settingId, String settingName, String content, long msgTime, boolean isUnread, int unreadCount, String userName);

    void onUnReadMsg(String settingId, String settingName, String userName, int unreadCount);

    void onClickMatchedStr(String str, String settingId);

    void onClickShowGoods(int type, int clientGoodsInfoType, String goodsId, String goodsName, String goodsPrice, String goodsImage, String goodsUrl, String goodsShowUrl);

    void onClickUrlorEmailorNumber(int contentType, String content);

    void onError(int errorCode);
}
