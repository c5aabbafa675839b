// Stand-in for the GY phone-verification SDK result value.
package com.getui.gysdk;

import java.io.Serializable;

/**
 * Result value built by obtain: code and msg are fixed, while success, gyuid and reqId can be
 * changed afterwards.
 */
public class GYResponse implements Serializable {
    private boolean success;
    private final int code;
    private final String msg;
    private String gyuid;
    private String reqId;

    private GYResponse(boolean success, int code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public static GYResponse obtain(boolean success, int code, String msg) {
        return new GYResponse(success, code, msg);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setGyuid(String gyuid) {
        this.gyuid = gyuid;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
