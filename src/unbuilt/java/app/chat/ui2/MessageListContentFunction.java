/*
 * Holds a full snapshot of the arguments for one message-list composable call so that call can be
 * replayed later as a two-argument function. The constructor stores each value in a final public
 * field, and invoke passes all 27 of them, in a fixed order, to ChatComposables.messageListContent
 * together with the composer and changed values it receives. Nothing is recomputed between calls,
 * so every replay sees the same captured callbacks, state and counts.
 */
package app.chat.ui2;

import config.LabelConfig;

import app.util.functional.Function0;
import functional.Function1;
import functional.Function2;
import functional.IndexedAction;
import functional.ItemAction;

import state.MessageListState;

import runtime.Composer;

/**
 * Captures all arguments and re-invokes the composable with the given composer.
 */
public final class MessageListContentFunction implements Function2 {
    /**
     * Each field is assigned once in the constructor and never reassigned; the constructor stores
     * references exactly as passed, with no null checks, so later changes inside a shared object
     * such as state show up on the next invoke.
     */
    public final MessageListState state;
    public final Function2 content;
    public final androidx.compose.ui.Modifier modifier;
    public final LabelConfig contentLabel;
    public final Function0 onEmptyAction;
    public final Function0 onRetryAction;
    public final Function1 stringParser;
    public final Function1 attachmentLookup;
    public final Function0 onRefresh;
    public final Function1 userLookup;
    public final Function1 commandLookup;
    public final Function1 booleanHandler;
    public final Function1 attachmentResolver;
    public final Function1 onContentAction;
    public final ItemAction onItemClick;
    public final ItemAction onItemLongClick;
    public final IndexedAction itemKey;
    public final IndexedAction itemLabel;
    public final ItemAction onPageChange;
    public final IndexedAction onSubmit;
    public final ItemAction onDismiss;
    public final ItemAction onCancel;
    public final IndexedAction onFooter;
    /**
     * These four ints are forwarded unchanged with no range or ordering check, so
     * firstVisibleIndex 5 with lastVisibleIndex 2 reaches messageListContent as is.
     */
    public final int firstVisibleIndex;
    public final int lastVisibleIndex;
    public final int visibleCount;
    public final int totalCount;

    /**
     * Parameter order matches both the field order and the argument order in invoke; neighbours
     * often share a type (ItemAction, IndexedAction, Function0, Function1), so swapping two still
     * compiles but sends callbacks to the wrong slots.
     */
    public MessageListContentFunction(MessageListState state, Function2 content, androidx.compose.ui.Modifier modifier, LabelConfig contentLabel, Function0 onEmptyAction, Function0 onRetryAction, Function1 stringParser,
            Function1 attachmentLookup, Function0 onRefresh, Function1 userLookup, Function1 commandLookup, Function1 booleanHandler, Function1 attachmentResolver, Function1 onContentAction, ItemAction onItemClick,
            ItemAction onItemLongClick, IndexedAction itemKey, IndexedAction itemLabel, ItemAction onPageChange, IndexedAction onSubmit, ItemAction onDismiss, ItemAction onCancel, IndexedAction onFooter,
            int firstVisibleIndex, int lastVisibleIndex, int visibleCount, int totalCount) {
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.contentLabel = contentLabel;
        this.onEmptyAction = onEmptyAction;
        this.onRetryAction = onRetryAction;
        this.stringParser = stringParser;
        this.attachmentLookup = attachmentLookup;
        this.onRefresh = onRefresh;
        this.userLookup = userLookup;
        this.commandLookup = commandLookup;
        this.booleanHandler = booleanHandler;
        this.attachmentResolver = attachmentResolver;
        this.onContentAction = onContentAction;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.itemKey = itemKey;
        this.itemLabel = itemLabel;
        this.onPageChange = onPageChange;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onFooter = onFooter;
        this.firstVisibleIndex = firstVisibleIndex;
        this.lastVisibleIndex = lastVisibleIndex;
        this.visibleCount = visibleCount;
        this.totalCount = totalCount;
    }

    /**
     * Casts composer to Composer and changed to Integer first, so an argument of another type
     * throws ClassCastException; the call then passes 29 arguments, the 27 captured values
     * followed by these two.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ChatComposables.messageListContent(state, content, modifier, contentLabel, onEmptyAction, onRetryAction, stringParser, attachmentLookup, onRefresh, userLookup, commandLookup, booleanHandler, attachmentResolver, onContentAction, onItemClick,
                onItemLongClick, itemKey, itemLabel, onPageChange, onSubmit, onDismiss, onCancel, onFooter, firstVisibleIndex, lastVisibleIndex, visibleCount, totalCount, (Composer) composer, (Integer) changed);
    }
}
