/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateReplies of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateReplies implements Mapper {
    public ForwardToStateReplies() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateReplies((ItemState) item);
    }

    public ForwardToStateReplies(int i) {}
}
