/*
 * Central route for every SDK result. sendResult wraps a code and message in a GYResponse with
 * success false, adding the gyuid once initialized, and posts it on EventBus. The DispatchHandler
 * returned by getHandlers brings the event back to dispatch. dispatch calls the GYEventHandler set
 * in SdkConfig through GYCore.dispatch, or, when none is set, broadcasts to the app's own package
 * for a GyMessageReceiver.
 */
package com.getui.gysdk.core;

import android.content.Context;
import android.content.Intent;

import com.getui.gysdk.GYEventHandler;
import com.getui.gysdk.GYManager;
import com.getui.gysdk.GYResponse;
import com.getui.gysdk.event.Event;
import com.getui.gysdk.event.EventBus;
import com.getui.gysdk.event.EventHandler;

/**
 * 回调通知分发统一器
 */
public class ResponseDispatcher implements EventBus.EventListener {

    private static ResponseDispatcher instance;

    public static ResponseDispatcher getInstance() {
        if (instance == null) {
            synchronized (ResponseDispatcher.class) {
                if (instance == null) {
                    instance = new ResponseDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception is swallowed, so a failed post leaves the caller unaware and no result
     * delivered.
     */
    public static void sendResult(final int code, final String msg) {
        try {
            GYResponse response = GYResponse.obtain(false, code, msg);
            if (SdkConfig.isInitialized()) {
                response.setGyuid(SdkConfig.getGyuid());
            }
            Event event = Event.obtain(code, response);
            EventBus evbus = EventBus.getInstance();
            evbus.post(event);
        } catch (Exception e1) {
        }
    }

    public static void sendResultWithReqId(final int code, final String msg, String reqId) {
        try {
            GYResponse response = GYResponse.obtain(false, code, msg);
            // The reqId, like the gyuid, is attached only after init.
            if (SdkConfig.isInitialized()) {
                response.setGyuid(SdkConfig.getGyuid());
                response.setReqId(reqId);
            }
            Event event = Event.obtain(code, response);
            EventBus evbus = EventBus.getInstance();
            evbus.post(event);
        } catch (Exception e1) {
        }
    }

    public static void dispatch(final Event event) {

        // With no stored context, the event is dropped; for example, a result sent before init
        // stored the context reaches no one.
        if (SdkConfig.getContext() == null) {
            return;
        }

        if (SdkConfig.getEventHandler() == null) {
            try {
                // If event.data is not a GYResponse, 10013 is broadcast instead.
                sendBroadcast(SdkConfig.getContext(), event.code, (GYResponse)event.data);
            } catch (Exception e) {
                GYResponse response = GYResponse.obtain(false, GYManager.MSG.RECEIVER_PARSE_ERROR, GYManager.MSG.RECEIVER_PARSE_ERROR_MSG);
                sendBroadcast(SdkConfig.getContext(), GYManager.MSG.RECEIVER_PARSE_ERROR, response);
            }
            return;
        }

        final GYEventHandler handler = SdkConfig.getEventHandler();
        final Context context = SdkConfig.getContext();
        final GYResponse response = (GYResponse)event.data;
        GYCore.dispatch(context, response, handler);

    }

    private static void sendBroadcast(Context ctx, int code, GYResponse response) {
        if (ctx == null) {
            return;
        }

        try {
            // The action suffix must match what GyMessageReceiver builds from the same AppId.
            Intent intent = new Intent("com.getui.gy.action." + SdkConfig.getAppId());
            intent.putExtra("code", code);
            intent.putExtra("response", response);
            intent.setPackage(ctx.getPackageName());
            ctx.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public final EventHandler[] getHandlers() {
        return handlers;
    }

    /**
     * Built once with this singleton, so every posted event returns to the same dispatcher.
     */
    private final EventHandler[] handlers = {
            new DispatchHandler(this)
    };
}
