// Stand-in for the GY SDK event bus: post hands the event to every handler of every registered listener.
package com.getui.gysdk.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus instance = new EventBus();

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void register(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(Event event) {
        for (EventListener listener : listeners) {
            for (EventHandler handler : listener.getHandlers()) {
                handler.handle(event);
            }
        }
    }

    public interface EventListener {
        EventHandler[] getHandlers();
    }
}
