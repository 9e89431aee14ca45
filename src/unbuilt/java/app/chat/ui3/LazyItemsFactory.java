/*
 * Captures seventeen values at construction and, when called with a Composer and an Integer,
 * forwards them all plus those two arguments to LazyItemsContent.createItemsWithIndex, returning
 * its result. The fields are final, so every call reuses the same captured values, and rendering
 * something different needs a new instance.
 */
package app.chat.ui3;

import androidx.compose.ui.e_2;
import androidx.compose.foundation.layout.l1_2;

import app.util.functional.Function0;
import app.util.functional.Function1;
import app.util.functional.Function2;
import app.util.functional.Function3;

import app.chat.data.ItemList;

import app.compose.Composer;

public final class LazyItemsFactory implements Function2 {
    public final ItemList itemList;
    public final ListState state;
    public final ItemsSource source;
    public final Function0 onEmpty;
    public final Function1 keyOf;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final e_2 modifier;
    public final l1_2 padding;
    public final Function3 placeholder;
    public final Function2 header;
    public final Function2 footer;
    public final Function3 itemBuilder;
    public final int width;
    public final int height;
    public final int flags;

    /**
     * Stores each argument unchanged in the field of the same name; no argument is checked for
     * null here.
     */
    public LazyItemsFactory(
            ItemList itemList,
            ListState state,
            ItemsSource source,
            Function0 onEmpty,
            Function1 keyOf,
            Function0 onRefresh,
            Function1 onItemClick,
            Function1 onItemLongClick,
            e_2 modifier,
            l1_2 padding,
            Function3 placeholder,
            Function2 header,
            Function2 footer,
            Function3 itemBuilder,
            int width,
            int height,
            int flags) {
        this.itemList = itemList;
        this.state = state;
        this.source = source;
        this.onEmpty = onEmpty;
        this.keyOf = keyOf;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.modifier = modifier;
        this.padding = padding;
        this.placeholder = placeholder;
        this.header = header;
        this.footer = footer;
        this.itemBuilder = itemBuilder;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer and the second to Integer, so other types throw
        // ClassCastException before anything is forwarded. The order here must match
        // createItemsWithIndex's parameter list: the click callbacks, header and footer, and the
        // three ints sit next to values of the same type, so a swap would still compile.
        return LazyItemsContent.createItemsWithIndex(itemList, state, source, onEmpty, keyOf, onRefresh, onItemClick, onItemLongClick, modifier, padding, placeholder, header, footer, itemBuilder, width, height, flags, (Composer) obj, (Integer) obj2);
    }
}
