/*
 * Creates a new EventBus on each call and returns it only through its sink interface.
 */
package app.events;

public final class EventChannelFactory {

    @org.jetbrains.annotations.NotNull
    public static final MutableEventSink create() {
        return new EventBus();
    }
}
