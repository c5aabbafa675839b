/*
 * EventBus handler that passes each event unchanged to the ResponseDispatcher that created it as
 * its only handler.
 */
package com.getui.gysdk.core;

import com.getui.gysdk.event.Event;
import com.getui.gysdk.event.EventHandler;

/**
 * 消息分发
 */
final class DispatchHandler extends EventHandler {

    DispatchHandler(ResponseDispatcher resDispatcher) {
        super();
        mResDispatcher = resDispatcher;

    }

    final ResponseDispatcher mResDispatcher;

    @Override
    public final void handle(Event event) {
        mResDispatcher.dispatch(event);
    }
}
