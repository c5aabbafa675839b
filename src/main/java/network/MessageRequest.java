package network;

import com.android.volley.VolleyError;

import javaBean.CheckVer;
import javaBean.MessageCenterInfo;

import result.ErrorCallback;
import result.ParsedResponse;

/**
 * A legacy request whose reply goes to the listener's result slot for its code: 20 = message
 * center list, 11 = exposure report (the attachment comes back with it), 1 = version check. A
 * failure reaches the same slot with a code other than 100.
 */
public class MessageRequest extends ApiRequest {
    final NetworkErrorListener resultListener;
    final Object attachment;

    public MessageRequest(int requestCode, String url, NetworkErrorListener listener) {
        this(requestCode, url, listener, 0, 0, 0, null);
    }

    /**
     * The three ints are the sequence numbers the paged slots carry; codes 20, 11 and 1 carry none.
     */
    public MessageRequest(int requestCode, String url, NetworkErrorListener listener, int taskSeq, int seq, int page, Object attachment) {
        super(requestCode, url, null, null);
        this.resultListener = listener;
        this.attachment = attachment;
    }

    @Override
    protected void deliverResponse(String response) {
        if (requestCode == 20) {
            resultListener.onMessageCenterResult(UrlBuilder.parse(response, MessageCenterInfo.class));
        } else if (requestCode == 11) {
            ParsedResponse<Object> pr = UrlBuilder.parse(response, Object.class);
            resultListener.onExpResult(pr == null ? null : new ErrorCallback(pr.code, pr.msg), attachment);
        } else if (requestCode == 1) {
            resultListener.onCheckVerResult(UrlBuilder.parse(response, CheckVer.class));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (requestCode == 20) {
            resultListener.onMessageCenterResult(new ParsedResponse<MessageCenterInfo>(-1, message(error), null));
        } else if (requestCode == 11) {
            resultListener.onExpResult(new ErrorCallback(-1, message(error)), attachment);
        } else if (requestCode == 1) {
            resultListener.onCheckVerResult(new ParsedResponse<CheckVer>(-1, message(error), null));
        }
    }
}
