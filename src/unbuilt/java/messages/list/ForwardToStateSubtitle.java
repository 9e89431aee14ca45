/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateSubtitle of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateSubtitle implements Mapper {
    public ForwardToStateSubtitle() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateSubtitle((ItemState) item);
    }

    public ForwardToStateSubtitle(int i) {}
}
