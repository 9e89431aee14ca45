/*
 * Marks the app as backgrounded when run: it sets the shared backgrounded flag, then either writes
 * a debug line or records an "_ab" event under origin "auto" stamped with the task's start time.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.xe_2;

public final class BackgroundTask implements Runnable {
	public SessionTimerTask pendingEvent;

	public BackgroundTask(SessionTimerTask pendingEvent) {
		this.pendingEvent = pendingEvent;
	}

	@Override
	public final void run() {
		SessionTimerTask task = pendingEvent;
		SessionTimer timer = task.owner;
		long backgroundTime = task.startTime;
		long durationMs = task.durationMs;
		timer.owner.ensureInitialized();
		timer.owner.app.logger().info.log("Application going to the background");
		timer.owner.app.sessionState().backgrounded.set(true);
		timer.owner.setInBackground(true);
		// When config reports not enabled, the timer is stamped with the task's duration first,
		// and then the session is ended with that same duration.
		if (!timer.owner.app.config().isEnabled()) {
			timer.owner.timer.stamp(durationMs);
			timer.owner.endSession(false, false, durationMs);
		}
		if (xe_2.a() && timer.owner.app.config().flag(null, FlagRegistry.LOG_BACKGROUND_TIMESTAMP)) {
			timer.owner.app.logger().debug.logWithArg("Application backgrounded at: timestamp_millis",
					backgroundTime);
			// This return skips the "_ab" event, so each run produces only one of the two outputs.
			return;
		}
		timer.owner.app.analytics().logEvent("auto", "_ab", backgroundTime, new Bundle());
	}
}
