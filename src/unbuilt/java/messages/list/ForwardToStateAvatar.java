/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateAvatar of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateAvatar implements Mapper {
    public ForwardToStateAvatar() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateAvatar((ItemState) item);
    }

    public ForwardToStateAvatar(int i) {}
}
