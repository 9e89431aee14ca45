/*
 * Mapper that casts its argument to ItemContext and returns ChatUtilsKt.contextBody of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemContext;

public final class ForwardToContextBody implements Mapper {
    public ForwardToContextBody() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.contextBody((ItemContext) item);
    }

    public ForwardToContextBody(int i) {}
}
