/*
 * Immutable value carrying a round's total: a round id, a score and a count of holes played. copy
 * builds a new instance, and copyDefaults uses a bit mask to keep selected fields from an existing
 * request. equals, hashCode and toString all work over the same three fields, so equal requests
 * produce equal hashes and identical text.
 */
package app.round2;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateRoundTotalRequest {
    public final int holesPlayed;
    public final int roundId;
    public final int score;

    public UpdateRoundTotalRequest(int roundId, int score, int holesPlayed) {
        this.roundId = roundId;
        this.score = score;
        this.holesPlayed = holesPlayed;
    }

    /**
     * Bits of mask take fields from the source request instead of the arguments: 1 is roundId, 2
     * is score and 4 is holesPlayed. Example: mask 7 returns a copy equal to the source whatever
     * the other arguments are.
     */
    public static UpdateRoundTotalRequest copyDefaults(UpdateRoundTotalRequest updateRoundTotalRequest, int roundId, int score, int holesPlayed, int mask, Object marker) {
        if ((mask & 1) != 0) {
            roundId = updateRoundTotalRequest.roundId;
        }
        if ((mask & 2) != 0) {
            score = updateRoundTotalRequest.score;
        }
        if ((mask & 4) != 0) {
            holesPlayed = updateRoundTotalRequest.holesPlayed;
        }
        return updateRoundTotalRequest.copy(roundId, score, holesPlayed);
    }

    /**
     * Components follow the constructor order roundId, score, holesPlayed, which differs from the
     * field declaration order.
     */
    public final int component1() {
        return this.roundId;
    }

    public final int component2() {
        return this.score;
    }

    public final int component3() {
        return this.holesPlayed;
    }

    @NotNull
    public final UpdateRoundTotalRequest copy(int roundId, int score, int holesPlayed) {
        return new UpdateRoundTotalRequest(roundId, score, holesPlayed);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateRoundTotalRequest)) {
            return false;
        }
        UpdateRoundTotalRequest other = (UpdateRoundTotalRequest) object;
        if (this.roundId != other.roundId) {
            return false;
        }
        if (this.score != other.score) {
            return false;
        }
        return this.holesPlayed == other.holesPlayed;
    }

    public final int getHolesPlayed() {
        return this.holesPlayed;
    }

    public final int getRoundId() {
        return this.roundId;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public int hashCode() {
        // For roundId 1, score 80 and holesPlayed 18, the steps are 31, then (31+80)*31 = 3441,
        // then plus 18, giving 3459. Overflow wraps silently.
        int hash = Integer.hashCode(this.roundId) * 31;
        hash = (hash + Integer.hashCode(this.score)) * 31;
        return Integer.hashCode(this.holesPlayed) + hash;
    }

    @Override
    @NotNull
    public String toString() {
        int roundId = this.roundId;
        int score = this.score;
        int holesPlayed = this.holesPlayed;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UpdateRoundTotalRequest(roundId=");
        stringBuilder.append(roundId);
        stringBuilder.append(", score=");
        stringBuilder.append(score);
        stringBuilder.append(", holesPlayed=");
        stringBuilder.append(holesPlayed);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
