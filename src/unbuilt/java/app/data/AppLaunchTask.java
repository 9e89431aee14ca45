/*
 * Runnable that sends a launch's app metadata to the controller's bound measurement service, then
 * records the launch, runs the controller's after-launch step and calls
 * MeasurementController.clearPending.
 */
package app.data;

import android.os.RemoteException;

import common.Checks;

public final class AppLaunchTask implements Runnable {
    public final MeasurementController outer;
    public final AppMetadata appMetadata;

    public AppLaunchTask(
            MeasurementController controller,
            AppMetadata metadata) {
        this.outer = controller;
        this.appMetadata = metadata;
    }

    @Override
    public final void run() {
        final MeasurementService service = outer.service;
        // With no service bound, the launch is logged as discarded and is not retried.
        if (service == null) {
            outer.components.getLogger().error.log("Discarding data. Failed to send app launch");
            return;
        }

        try {
            Checks.checkNotNull(appMetadata);
            service.sendAppLaunch(appMetadata);
            // These calls run only after sendAppLaunch returns; a RemoteException anywhere in this
            // block logs an error and skips the steps after the failing call.
            outer.components.getSessionController().recordLaunch();
            outer.afterAppLaunch(service, null, appMetadata);
            MeasurementController.clearPending(outer);
        } catch (RemoteException e) {
            outer.components.getLogger().error.log("Failed to send app launch to the service", e);
        }
    }
}
