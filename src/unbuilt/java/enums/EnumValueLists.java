/*
 * Declares one static generic accessor, typed to return an EnumValueList for any enum type T and
 * marked inline-only.
 */
package enums;

import inlining.InlineOnlyMarker;

import stdlib.MissingImplementationError;
import stdlib.PublishedInternal;
import kotlin.SinceKotlin;

public final class EnumValueLists {
    /**
     * Not implemented here; always throws.
     */
    @InlineOnlyMarker
    @SinceKotlin(version = "1.9")
    @PublishedInternal
    public static final <T extends Enum<T>> EnumValueList<T> enumValueList() {
        throw new MissingImplementationError(null, 1, null);
    }
}
