/*
 * Mapper that casts its argument to ItemState and returns ChatUtilsKt.stateFooter of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemState;

public final class ForwardToStateFooter implements Mapper {
    public ForwardToStateFooter() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.stateFooter((ItemState) item);
    }

    public ForwardToStateFooter(int i) {}
}
