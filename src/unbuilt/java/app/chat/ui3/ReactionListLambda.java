/*
 * Captures a reaction source, a sorting, six one-argument accessors, eight three-argument content
 * functions and three ints, then on each call forwards them with a Composer and an Integer to
 * SerializerUtils.reactionsList and returns its result. The fields are final, so each call reuses
 * the same captured values.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.ReactionSorting;

import app.util.functional.Function1;
import app.util.functional.Function2;
import app.util.functional.Function3;

import app.chat.data.ReactionSource;

import app.compose.Composer;

public final class ReactionListLambda implements Function2 {
    public final ReactionSource source;
    public final ReactionSorting sorting;
    /**
     * The six Function1 fields share one type, as do the eight Function3 fields, so the compiler
     * cannot catch two of them passed in each other's slot here or in invoke; keeping the order
     * the same is the only guard.
     */
    public final Function1 keyOf;
    public final Function1 textOf;
    public final Function1 timeOf;
    public final Function1 idOf;
    public final Function1 authorOf;
    public final Function1 countOf;
    public final Function3 headerFn;
    public final Function3 footerFn;
    public final Function3 placeholderFn;
    public final Function3 emptyFn;
    public final Function3 itemFn;
    public final Function3 loadingFn;
    public final Function3 errorFn;
    public final Function3 refreshFn;
    public final int width;
    public final int height;
    public final int flags;

    /**
     * Stores every argument as given; nothing is null-checked at this point.
     */
    public ReactionListLambda(
            ReactionSource source,
            ReactionSorting sorting,
            Function1 keyOf,
            Function1 textOf,
            Function1 timeOf,
            Function1 idOf,
            Function1 authorOf,
            Function1 countOf,
            Function3 headerFn,
            Function3 footerFn,
            Function3 placeholderFn,
            Function3 emptyFn,
            Function3 itemFn,
            Function3 loadingFn,
            Function3 errorFn,
            Function3 refreshFn,
            int width,
            int height,
            int flags) {
        this.source = source;
        this.sorting = sorting;
        this.keyOf = keyOf;
        this.textOf = textOf;
        this.timeOf = timeOf;
        this.idOf = idOf;
        this.authorOf = authorOf;
        this.countOf = countOf;
        this.headerFn = headerFn;
        this.footerFn = footerFn;
        this.placeholderFn = placeholderFn;
        this.emptyFn = emptyFn;
        this.itemFn = itemFn;
        this.loadingFn = loadingFn;
        this.errorFn = errorFn;
        this.refreshFn = refreshFn;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two call-time arguments come after all captured values and are cast to Composer and
        // Integer, so other types throw ClassCastException; a null second argument passes the cast
        // and reaches reactionsList as null.
        return SerializerUtils.reactionsList(
                source,
                sorting,
                keyOf,
                textOf,
                timeOf,
                idOf,
                authorOf,
                countOf,
                headerFn,
                footerFn,
                placeholderFn,
                emptyFn,
                itemFn,
                loadingFn,
                errorFn,
                refreshFn,
                width,
                height,
                flags,
                (Composer) obj,
                (Integer) obj2);
    }
}
