/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateReactions of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateReactions implements Mapper {
    public ForwardToStateReactions() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateReactions((ItemState) item);
    }

    public ForwardToStateReactions(int i) {}
}
