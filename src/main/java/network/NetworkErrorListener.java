/*
 * Receives the parsed results of legacy requests, with one method per request kind. Replies with a
 * payload arrive as ParsedResponse and payload-free ones as ErrorCallback; paged kinds also take
 * taskSeq and seq ints.
 */
package network;

import javaBean.AdAlertInfo;
import javaBean.AppInfo;
import javaBean.BrandInfo;
import javaBean.CheckVer;
import javaBean.FeedbackLableInfo;
import javaBean.GoodsInfo;
import javaBean.MenuCfgInfo;
import javaBean.MessageCenterInfo;
import javaBean.MsqDetail;
import javaBean.PushDetail;

import result.ErrorCallback;
import result.ParsedResponse;

/**
 * Result slots of the legacy requests (MessageRequest): a parsed reply, code 100 = success.
 */
public interface NetworkErrorListener {
    void Resp_NetError();

    /**
     * MessageRequest routes code 1 here. A transport failure gives code -1 with the error text,
     * and a reply that is not JSON gives null.
     */
    void onCheckVerResult(ParsedResponse<CheckVer> rqResult);

    void onFeedbackLabelsResult(ParsedResponse<FeedbackLableInfo> rqResult);

    void onMsqDetailResult(ParsedResponse<MsqDetail> rqResult, int taskSeq);

    void onBrandInfoResult(ParsedResponse<BrandInfo> rqResult, int taskSeq, int seq);

    void onGoodsResult(ParsedResponse<GoodsInfo> rqResult);

    void onGoodsPageResult(ParsedResponse<GoodsInfo> rqResult, int taskSeq);

    void onGoodsListResult(ParsedResponse<GoodsInfo> rqResult, int taskSeq, int seq);

    void onGoodsSearchResult(ParsedResponse<GoodsInfo> rqResult, int taskSeq);

    void onAppInfoResult(ParsedResponse<AppInfo> rqResult);

    void onAdAlertResult(ParsedResponse<AdAlertInfo> rqResult);

    /**
     * MessageRequest routes code 20 here, under the same -1 and null rules as the version check.
     */
    void onMessageCenterResult(ParsedResponse<MessageCenterInfo> rqResult);

    void onMenuCfgResult(ParsedResponse<MenuCfgInfo> rqResult);

    void onPushDetailResult(ParsedResponse<PushDetail> rqResult);

    /**
     * The attachment is the object the request was built with, handed back unchanged.
     * MessageRequest passes a null status when the reply is not parseable, and code -1 on a
     * transport failure.
     */
    void onExpResult(ErrorCallback error, Object attachment);

    void onActionResult(ErrorCallback error);

    void onSubmitResult(ErrorCallback error);

    void onUploadResult(ErrorCallback error);
}
