/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateTitle of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateTitle implements Mapper {
    public ForwardToStateTitle() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateTitle((ItemState) item);
    }

    public ForwardToStateTitle(int i) {}
}
