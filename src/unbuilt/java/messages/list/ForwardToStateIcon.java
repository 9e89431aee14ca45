/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateIcon of it; other types
 * throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateIcon implements Mapper {
    public ForwardToStateIcon() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateIcon((ItemState) item);
    }

    public ForwardToStateIcon(int i) {}
}
