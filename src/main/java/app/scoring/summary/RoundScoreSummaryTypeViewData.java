/*
 * Immutable value that pairs two Android resource ids: a string id for the title and a drawable id
 * for the icon. It follows the Kotlin data-class shape, with componentN accessors for
 * destructuring, copy plus a mask-driven copy$default, and equals, hashCode and toString over both
 * fields. Two instances are equal exactly when both ids match.
 */
package app.scoring.summary;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class RoundScoreSummaryTypeViewData {
    public static final int STABILITY = 0;

    public final int titleRes;
    public final int iconRes;

    public RoundScoreSummaryTypeViewData(@StringRes int titleRes, @DrawableRes int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    // Bit 0 of the mask keeps the current titleRes, bit 1 the current iconRes.
    public static RoundScoreSummaryTypeViewData copy$default(RoundScoreSummaryTypeViewData data, int titleRes, int iconRes, int mask, Object marker) {
        // Mask bits above 1 are ignored, so mask 3 keeps both fields and returns a new object
        // equal to data.
        int newTitleRes = (mask & 1) != 0 ? data.titleRes : titleRes;
        int newIconRes = (mask & 2) != 0 ? data.iconRes : iconRes;
        return data.copy(newTitleRes, newIconRes);
    }

    public final int component1() {
        return this.titleRes;
    }

    public final int component2() {
        return this.iconRes;
    }

    @NotNull
    public final RoundScoreSummaryTypeViewData copy(@StringRes int titleRes, @DrawableRes int iconRes) {
        return new RoundScoreSummaryTypeViewData(titleRes, iconRes);
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @NotNull
    @Override
    public String toString() {
        return "RoundScoreSummaryTypeViewData(titleRes="
                + this.titleRes + ", iconRes="
                + this.iconRes + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so titleRes 2 and iconRes 3 hash to 2*31+3 =
        // 65. It uses the same two fields as equals, so equal instances share a hash.
        return Integer.hashCode(this.titleRes) * 31
                + Integer.hashCode(this.iconRes);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // An instanceof test is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof RoundScoreSummaryTypeViewData)) return false;
        RoundScoreSummaryTypeViewData that = (RoundScoreSummaryTypeViewData) other;
        return this.titleRes == that.titleRes && this.iconRes == that.iconRes;
    }
}
