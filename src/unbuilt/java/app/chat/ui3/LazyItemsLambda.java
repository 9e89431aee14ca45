/*
 * Holds thirteen list settings and callbacks and, when invoked with one argument, hands them with
 * that argument to LazyItemsContent.createItems and returns its result. The captured fields are
 * final, so each call forwards the same values.
 */
package app.chat.ui3;

import androidx.compose.foundation.lazy.c0_2;
import androidx.compose.foundation.lazy.y_2;

import app.util.functional.Function0;
import app.util.functional.Function1;
import app.util.functional.Function2;
import app.util.functional.Function3;

import java.util.List;

public final class LazyItemsLambda implements Function1 {
    public final boolean reverseLayout;
    public final boolean userScrollEnabled;
    /**
     * The list is kept by reference, so changes its owner makes later are what createItems sees on
     * the next call.
     */
    public final List items;
    public final boolean flingEnabled;
    public final boolean clipToBounds;
    public final Function2 itemKey;
    public final ListState state;
    public final Function2 itemContent;
    public final Function3 itemType;
    public final c0_2 listState;
    public final Function0 onStart;
    public final Function0 onEnd;

    public final Function1 onItem;

    public LazyItemsLambda(
            boolean reverseLayout,
            boolean userScrollEnabled,
            List items,
            boolean flingEnabled,
            boolean clipToBounds,
            Function2 itemKey,
            ListState state,
            Function2 itemContent,
            Function3 itemType,
            c0_2 listState,
            Function0 onStart,
            Function0 onEnd,
            Function1 onItem) {
        this.reverseLayout = reverseLayout;
        this.userScrollEnabled = userScrollEnabled;
        this.items = items;
        this.flingEnabled = flingEnabled;
        this.clipToBounds = clipToBounds;
        this.itemKey = itemKey;
        this.state = state;
        this.itemContent = itemContent;
        this.itemType = itemType;
        this.listState = listState;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onItem = onItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to y_2, so any other type throws ClassCastException. The booleans
        // and the two Function0 callbacks share types, so their order must match createItems
        // exactly, as a swap would still compile.
        return LazyItemsContent.createItems(reverseLayout, userScrollEnabled, items, flingEnabled, clipToBounds, itemKey, state, itemContent, itemType, listState, onStart, onEnd, onItem, (y_2) obj);
    }
}
