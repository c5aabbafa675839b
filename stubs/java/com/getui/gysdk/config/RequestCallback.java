// Stand-in for the GY SDK config request runner.
package com.getui.gysdk.config;

public class RequestCallback implements Runnable {
    private final RequestTask task;

    public RequestCallback(RequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.request();
    }
}
