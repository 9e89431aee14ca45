package app.events;

/**
 * An event that an EventBus carries; ScrollEvent, StateEvent and UiEvent are its kinds.
 */
public interface Event {
}
