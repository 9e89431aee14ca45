/*
 * DelayedTask whose delayed callback only logs a warning that tasks have been queued for a long
 * time; it changes no state.
 */
package app.data;

public final class LongQueuedTaskWarning extends DelayedTask {
    public final MeasurementController owner;

    public LongQueuedTaskWarning(final MeasurementController controller, final AppComponents components) {
        super(components);
        this.owner = controller;
    }

    @Override
    public final void onDelayed() {
        owner.components.getLogger().warning.log("Tasks have been queued for a long time");
    }
}
