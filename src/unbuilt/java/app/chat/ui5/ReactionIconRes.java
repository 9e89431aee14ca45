/*
 * An immutable value pairing two drawable resource ids, iconResId and selectedIconResId. It has
 * value-based equals, hashCode and toString, plus component accessors in field order. copy always
 * returns a new instance, and copy$default lets a caller keep either field of an existing instance
 * by setting bits in a mask.
 */
package app.chat.ui5;

import annotation.DrawableRes;

import textutil.StringConcat;

import contracts.Nullable;

import stability.StabilityInferred;

import contracts.NonNull;

@StabilityInferred(parameters = 1)
public final class ReactionIconRes {
    public static final int $stable = 0;
    public final int iconResId;
    public final int selectedIconResId;

    public ReactionIconRes(@DrawableRes int i, @DrawableRes int i2) {
        this.iconResId = i;
        this.selectedIconResId = i2;
    }

    /**
     * Bit 1 of i3 replaces i with the receiver's iconResId, and bit 2 replaces i2 with its
     * selectedIconResId. For a receiver (10, 20), copy$default(r, 5, 0, 2, null) yields (5, 20).
     * obj is never read.
     */
    public static ReactionIconRes copy$default(ReactionIconRes reactionIconRes, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = reactionIconRes.iconResId;
        }
        if ((i3 & 2) != 0) {
            i2 = reactionIconRes.selectedIconResId;
        }
        return reactionIconRes.copy(i, i2);
    }

    public final int component1() {
        return this.iconResId;
    }

    public final int component2() {
        return this.selectedIconResId;
    }

    @NonNull
    public final ReactionIconRes copy(@DrawableRes int i, @DrawableRes int i2) {
        return new ReactionIconRes(i, i2);
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Returns true at once for the same object. Any object that is not a ReactionIconRes, null
        // included, is unequal, and otherwise both ids must match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionIconRes)) {
            return false;
        }
        ReactionIconRes reactionIconRes = (ReactionIconRes) obj;
        if (this.iconResId != reactionIconRes.iconResId) {
            return false;
        }
        return this.selectedIconResId == reactionIconRes.selectedIconResId;
    }

    public final int getSelectedIconResId() {
        return this.selectedIconResId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (5, 20) hashes to 5*31+20 = 175. The int
        // arithmetic wraps on overflow, and equal objects still get equal hashes because equals
        // compares the same two fields.
        return Integer.hashCode(this.selectedIconResId) + (Integer.hashCode(this.iconResId) * 31);
    }

    @Override
    @NonNull
    public String toString() {
        // Prints under the label ReactionDrawable rather than the class name, for example
        // ReactionDrawable(iconResId=5, selectedIconResId=20).
        return StringConcat.concat("ReactionDrawable(iconResId=", this.iconResId, ", selectedIconResId=", this.selectedIconResId, ")");
    }
}
