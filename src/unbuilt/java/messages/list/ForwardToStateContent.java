/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateContent of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateContent implements Mapper {
    public ForwardToStateContent() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateContent((ItemState) item);
    }

    public ForwardToStateContent(int i) {}
}
