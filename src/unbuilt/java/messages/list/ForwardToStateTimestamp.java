/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateTimestamp of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateTimestamp implements Mapper {
    public ForwardToStateTimestamp() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateTimestamp((ItemState) item);
    }

    public ForwardToStateTimestamp(int i) {}
}
