package result;

/**
 * Status of a request that returns no payload: code 100 means success, msg holds the server's
 * message.
 */
public class ErrorCallback {
    public int code;
    public String msg;

    public ErrorCallback() {
    }

    public ErrorCallback(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
