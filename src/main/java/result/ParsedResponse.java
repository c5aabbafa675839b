package result;

/**
 * A parsed server reply: code 100 means success, data holds the parsed payload (null when absent).
 */
public class ParsedResponse<T> {
    public int code;
    public String msg;
    public T data;

    public ParsedResponse() {
    }

    public ParsedResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
