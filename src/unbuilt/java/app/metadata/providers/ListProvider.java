/*
 * Defers ProtoTable.ProtoBuilder.resolveV over a fixed list until invoked; the constructor stores
 * the list reference as given.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;
import java.util.List;

public class ListProvider implements Function0 {

    public final List items;

    public ListProvider(List items) {
        this.items = items;
    }

    @Override
    public Object invoke() {
        return ProtoTable.ProtoBuilder.resolveV(items);
    }
}
