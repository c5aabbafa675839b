// Stand-in for the GY SDK event handler.
package com.getui.gysdk.event;

public abstract class EventHandler {
    public abstract void handle(Event event);
}
