/*
 * Runnable holding a service and an x1_2 command; when run, it passes the command, with
 * getAppIdentity from the service's Y field, to dispatch on that field's utils.
 */
package app.data;

import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final x1_2 command;

    public ServiceCallTask(
            AppMeasurementDynamiteService service,
            x1_2 command) {
        this.service = service;
        this.command = command;
    }

    @Override
    public final void run() {
        this.service.Y.getUtils().dispatch(this.command, this.service.Y.getAppIdentity());
    }
}
