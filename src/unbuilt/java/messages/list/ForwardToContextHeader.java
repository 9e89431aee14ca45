/*
 * Mapper that casts its argument to ItemContext and returns ChatUtilsKt.contextHeader of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemContext;

public final class ForwardToContextHeader implements Mapper {
    public ForwardToContextHeader() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.contextHeader((ItemContext) item);
    }

    public ForwardToContextHeader(int i) {}
}
