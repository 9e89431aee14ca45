/*
 * Runnable that hands a result for eventName to the host's receiver. The result is null when appId
 * is null; otherwise it is a ScreenInfo built from origin, appId and timestamp.
 */
package app.data;

public final class ResultDispatchTask implements Runnable {
    public final ServiceHost host;
    public final String appId;
    public final String eventName;
    public final String origin;
    public final long timestamp;

    public ResultDispatchTask(ServiceHost host, String appId, String eventName, String origin, long timestamp) {
        this.host = host;
        this.appId = appId;
        this.eventName = eventName;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String appId = this.appId;
        // Returns early, so no ScreenInfo is built without an appId.
        if (appId == null) {
            ServiceHost.getReceiver(this.host).dispatchResult(this.eventName, null);
            return;
        }
        // Argument order is origin first, then appId, then timestamp.
        ScreenInfo userProperties = new ScreenInfo(this.origin, appId, this.timestamp);
        ServiceHost.getReceiver(this.host).dispatchResult(this.eventName, userProperties);
    }
}
