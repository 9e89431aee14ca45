/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateAttachments of it; any
 * other type throws ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateAttachments implements Mapper {
    public ForwardToStateAttachments() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateAttachments((ItemState) item);
    }

    public ForwardToStateAttachments(int i) {}
}
