/*
 * Asks the owner's service for an event's raw bytes and notifies the owner on success, while
 * always completing the callback through the sink.
 */
package app.data;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x1_2;

public final class EventSendTask implements Runnable {
	public final MeasurementController owner;
	public final EventData event;
	public final String eventName;
	public final x1_2 callback;

	public EventSendTask(MeasurementController measurementController, EventData event, String eventName, x1_2 callback) {
		owner = measurementController;
		this.event = event;
		this.eventName = eventName;
		this.callback = callback;
	}

	@Override
	public final void run() {
		byte[] rawEventBytes = null;
		try {
			MeasurementService service = owner.service;
			// The return still passes through the finally block, so the callback receives null.
			if (service == null) {
				owner.host.logger().error.log("Discarding data. Failed to send event to service to bundle");
				return;
			}

			rawEventBytes = service.getRawEventBytes(event, eventName);
			MeasurementController.onEventSent(owner);

		} catch (RemoteException e) {
			// If the service throws, onEventSent is skipped and rawEventBytes stays null.
			owner.host.logger().error.logWithArg("Failed to send event to the service to bundle", e);
		} finally {
			// Runs on every path, including errors, so the callback completes exactly once.
			owner.host.sink().complete(callback, rawEventBytes);
		}
	}

}
