package app.events;

public final class EventChannelFactory {

    /**
     * Each call returns a new, independent EventBus.
     */
    @ux0.l_2
    public static final MutableEventSink create() {
        return new EventBus();
    }
}
