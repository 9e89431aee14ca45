/*
 * Forwards each Event received through onEvent to the static EventProcessor.handle, returning
 * nothing.
 */
package app.adapters;

import app.bind.BindingCallbacks;

import lq0.Event;

public final class EventHandler implements BindingCallbacks.Listener {
    @Override
    public final void onEvent(Event event) {
        EventProcessor.handle(event);
    }
}
