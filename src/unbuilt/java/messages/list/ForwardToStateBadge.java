/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateBadge of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateBadge implements Mapper {
    public ForwardToStateBadge() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateBadge((ItemState) item);
    }

    public ForwardToStateBadge(int i) {}
}
