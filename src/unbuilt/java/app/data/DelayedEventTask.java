/*
 * Captures every argument of SessionController.dispatchEvent so the call can be deferred as a
 * Runnable.
 */
package app.data;

import android.os.Bundle;

public final class DelayedEventTask implements Runnable {
	public final SessionController owner;
	public final String origin;
	public final String eventName;
	public final long timestamp;
	public final Bundle params;
	public final boolean isInternal;
	public final boolean isRealtime;
	public final boolean isCached;
	public final String tag;

	/**
	 * Nothing is copied or checked: the Bundle is kept by reference, so edits made to it before
	 * run are seen by the dispatch.
	 */
	public DelayedEventTask(SessionController sessionController, String origin, String eventName, long timestamp, Bundle params, boolean isInternal, boolean isRealtime, boolean isCached, String tag) {
		owner = sessionController;
		this.origin = origin;
		this.eventName = eventName;
		this.timestamp = timestamp;
		this.params = params;
		this.isInternal = isInternal;
		this.isRealtime = isRealtime;
		this.isCached = isCached;
		this.tag = tag;
	}

	@Override
	public final void run() {
		// The arguments are forwarded in the same order they were given to the constructor.
		owner.dispatchEvent(
				origin, eventName, timestamp, params,
				isInternal, isRealtime, isCached, tag);
	}

}
