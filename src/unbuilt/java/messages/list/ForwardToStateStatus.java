/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateStatus of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateStatus implements Mapper {
    public ForwardToStateStatus() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateStatus((ItemState) item);
    }

    public ForwardToStateStatus(int i) {}
}
