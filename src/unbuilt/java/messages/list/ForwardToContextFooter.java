/*
 * Mapper that casts its argument to ItemContext and returns ChatUtilsKt.contextFooter of it; other
 * types throw ClassCastException.
 */
package messages.list;

import functional.Mapper;

import itemstate.ItemContext;

public final class ForwardToContextFooter implements Mapper {
    public ForwardToContextFooter() {}

    @Override
    public final Object invoke(Object item) {
        return ChatUtilsKt.contextFooter((ItemContext) item);
    }

    public ForwardToContextFooter(int i) {}
}
