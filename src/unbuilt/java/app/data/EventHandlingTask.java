/*
 * Runnable that calls EventProcessor.prepare with the stored record and then dispatch with the
 * record's payload on the same processor, so prepare always runs first.
 */
package app.data;

public final class EventHandlingTask implements Runnable {
    public final EventProcessor owner;
    public final EventRecord event;

    public EventHandlingTask(EventProcessor eventProcessor, EventRecord record) {
        this.owner = eventProcessor;
        this.event = record;
    }

    @Override
    public final void run() {
        final EventProcessor processor = this.owner;
        final EventRecord record = this.event;
        EventProcessor.prepare(processor, record);
        processor.dispatch(record.payload);
    }
}
