/*
 * Runnable that passes a bundle of default event parameters, together with app metadata, to the
 * controller's bound measurement service, and logs instead when no service is bound or the call
 * fails.
 */
package app.data;

import android.os.Bundle;
import android.os.RemoteException;

import common.Checks;

public final class DefaultParamsTask implements Runnable {
    public final Bundle params;
    public final AppMetadata event;
    public final MeasurementController owner;

    public DefaultParamsTask(
            MeasurementController measurementController,
            AppMetadata metadata,
            Bundle bundle) {
        this.owner = measurementController;
        this.event = metadata;
        this.params = bundle;
    }

    @Override
    public final void run() {
        final MeasurementService service = owner.service;

        // No retry happens: without a service the parameters are dropped after logging.
        if (service == null) {
            owner.components.getLogger().error.log("Failed to send default event parameters to service");
            return;
        }

        try {
            Checks.checkNotNull(this.event);
            service.setDefaultEventParams(this.params, this.event);
        } catch (RemoteException e) {
            owner.components.getLogger().error.log("Failed to send default event parameters to service", e);
        }
    }
}
