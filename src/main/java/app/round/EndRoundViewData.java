/*
 * Immutable pair of round results, score and holes completed, with equality, hashing and text
 * built from both fields. The constructor, the components and both copy methods all take score
 * first, even though holesCompleted is declared first.
 */
package app.round;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View data for the end of round screen.
 */
@StabilityInferred(parameters = 1)
public final class EndRoundViewData {
    public static final int $stable = 0;
    public final int holesCompleted;
    public final int score;
    
    public EndRoundViewData(int score, int holesCompleted) {
        this.score = score;
        this.holesCompleted = holesCompleted;
    }

    // Bits of mask select which values are taken from the given instance.
    public static EndRoundViewData copy$default(EndRoundViewData endRoundViewData, int score, int holesCompleted, int mask, Object marker) {
        // Example: mask 2 keeps holesCompleted from endRoundViewData and uses the given score;
        // mask 3 copies both fields, and mask 0 takes both from the arguments.
        int newScore = (mask & 1) != 0 ? endRoundViewData.score : score;
        int newHolesCompleted = (mask & 2) != 0 ? endRoundViewData.holesCompleted : holesCompleted;
        return new EndRoundViewData(newScore, newHolesCompleted);
    }
    
    public final int getScore() {
        return score;
    }
    
    public final int getHolesCompleted() {
        return holesCompleted;
    }
    
    /**
     * component1 is score and component2 is holesCompleted, which matches the constructor order
     * rather than the field order.
     */
    public final int component1() {
        return this.score;
    }

    public final int component2() {
        return this.holesCompleted;
    }

    @NotNull
    public final EndRoundViewData copy(int score, int holesCompleted) {
        return new EndRoundViewData(score, holesCompleted);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndRoundViewData)) {
            return false;
        }
        EndRoundViewData endRoundViewData = (EndRoundViewData) other;
        return this.score == endRoundViewData.score && this.holesCompleted == endRoundViewData.holesCompleted;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a score of 72 with 18 holes gives 72*31+18
        // = 2250; very large scores wrap on int overflow.
        return (Integer.hashCode(this.score) * 31) + Integer.hashCode(this.holesCompleted);
    }

    @Override
    @NotNull
    public String toString() {
        return "EndRoundViewData(score=" + this.score + ", holesCompleted=" + this.holesCompleted + ")";
    }
}
