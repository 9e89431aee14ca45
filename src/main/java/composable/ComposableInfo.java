/*
 * Immutable value holding a composable flag and three int counts, with value-style equality,
 * hashing, copying and printing. All four fields are final and set only by the constructor. copy
 * returns a new instance, and copy$default picks each field from either the source instance or the
 * arguments, by mask bit, before delegating to copy. equals and hashCode both use all four fields,
 * so instances with equal fields behave the same as map or set keys.
 */
package composable;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ComposableInfo {

    public static final int $stable = 0;

    public final boolean isComposable;

    public final int realParamsCount;

    public final int changedParams;

    public final int defaultParams;

    /**
     * Stores the arguments exactly as given, with no range checks, so negative or zero counts are
     * accepted.
     */
    public ComposableInfo(final boolean isComposable, final int realParamsCount, final int changedParams, final int defaultParams) {
        this.isComposable = isComposable;
        this.realParamsCount = realParamsCount;
        this.changedParams = changedParams;
        this.defaultParams = defaultParams;
    }

    // Each set bit of mask takes that field from the given instance instead of the argument.
    public static ComposableInfo copy$default(final ComposableInfo composableInfo, final boolean isComposable, final int realParamsCount, final int changedParams, final int defaultParams, final int mask, final Object marker) {
        final ComposableInfo composableInfo2 = composableInfo;
        boolean isComposable2;
        // Example: mask 0x5 sets bits 0x1 and 0x4, so isComposable and changedParams come from
        // composableInfo while realParamsCount and defaultParams come from the arguments; mask 0
        // uses only the arguments.
        if ((mask & 0x1) != 0x0) {
            isComposable2 = composableInfo2.isComposable;
        }
        else {
            isComposable2 = isComposable;
        }
        int realParamsCount2;
        if ((mask & 0x2) != 0x0) {
            realParamsCount2 = composableInfo2.realParamsCount;
        }
        else {
            realParamsCount2 = realParamsCount;
        }
        int changedParams2;
        if ((mask & 0x4) != 0x0) {
            changedParams2 = composableInfo2.changedParams;
        }
        else {
            changedParams2 = changedParams;
        }
        int defaultParams2;
        if ((mask & 0x8) != 0x0) {
            defaultParams2 = composableInfo2.defaultParams;
        }
        else {
            defaultParams2 = defaultParams;
        }
        // Goes through copy, so the result is always a new object and composableInfo itself is
        // left unchanged.
        return composableInfo.copy(isComposable2, realParamsCount2, changedParams2, defaultParams2);
    }

    /**
     * component1 to component4 return the fields in constructor order, the same values the named
     * getters and public fields give.
     */
    public final boolean component1() {
        return this.isComposable;
    }

    public final int component2() {
        return this.realParamsCount;
    }

    public final int component3() {
        return this.changedParams;
    }

    public final int component4() {
        return this.defaultParams;
    }

    @NotNull
    public final ComposableInfo copy(final boolean isComposable, final int realParamsCount, final int changedParams, final int defaultParams) {
        return new ComposableInfo(isComposable, realParamsCount, changedParams, defaultParams);
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof ComposableInfo)) {
            return false;
        }
        final ComposableInfo composableInfo = (ComposableInfo)o;
        return this.isComposable == composableInfo.isComposable && this.realParamsCount == composableInfo.realParamsCount && this.changedParams == composableInfo.changedParams && this.defaultParams == composableInfo.defaultParams;
    }

    public final int getChangedParams() {
        return this.changedParams;
    }

    public final int getDefaultParams() {
        return this.defaultParams;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, and large counts simply wrap
        // in int arithmetic; Boolean.hashCode(true) is 1231, so (true, 2, 1, 0) gives
        // ((1231*31+2)*31+1)*31+0 = 36674674.
        return (((Boolean.hashCode(this.isComposable) * 31 + this.realParamsCount) * 31 + this.changedParams) * 31 + this.defaultParams);
    }

    public final int getRealParamsCount() {
        return this.realParamsCount;
    }

    public final boolean isComposable() {
        return this.isComposable;
    }

    @NotNull
    @Override
    public String toString() {
        final boolean isComposable = this.isComposable;
        final int realParamsCount = this.realParamsCount;
        final int changedParams = this.changedParams;
        final int defaultParams = this.defaultParams;
        // Prints the fields in constructor order, for example ComposableInfo(isComposable=true,
        // realParamsCount=2, changedParams=1, defaultParams=0).
        final StringBuilder sb = new StringBuilder();
        sb.append("ComposableInfo(isComposable=");
        sb.append(isComposable);
        sb.append(", realParamsCount=");
        sb.append(realParamsCount);
        sb.append(", changedParams=");
        sb.append(changedParams);
        sb.append(", defaultParams=");
        sb.append(defaultParams);
        sb.append(')');
        return sb.toString();
    }
}
