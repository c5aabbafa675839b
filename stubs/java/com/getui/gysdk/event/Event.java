// Stand-in for the GY SDK event: a result code and its data.
package com.getui.gysdk.event;

public class Event {
    public final int code;
    public final Object data;

    private Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public static Event obtain(int code, Object data) {
        return new Event(code, data);
    }
}
