/*
 * Immutable value naming one hole score within a round: a round id, a hole id and a score. copy
 * makes a fresh instance, and copyDefaults uses a bit mask to take chosen fields from an existing
 * request instead of from the arguments. equals, hashCode and toString use the same three fields,
 * so equal requests hash alike.
 */
package app.round2;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateRoundHoleRequest {
    public final int holeId;
    public final int roundId;
    public final int score;

    public UpdateRoundHoleRequest(int roundId, int holeId, int score) {
        this.roundId = roundId;
        this.holeId = holeId;
        this.score = score;
    }

    /**
     * Bits of mask pick which fields come from the source request: 1 is roundId, 2 is holeId and 4
     * is score. Example: mask 6 keeps holeId and score from the source and uses the given roundId.
     */
    public static UpdateRoundHoleRequest copyDefaults(UpdateRoundHoleRequest updateRoundHoleRequest, int roundId, int holeId, int score, int mask, Object marker) {
        if ((mask & 1) != 0) {
            roundId = updateRoundHoleRequest.roundId;
        }
        if ((mask & 2) != 0) {
            holeId = updateRoundHoleRequest.holeId;
        }
        if ((mask & 4) != 0) {
            score = updateRoundHoleRequest.score;
        }
        return updateRoundHoleRequest.copy(roundId, holeId, score);
    }

    /**
     * The componentN order matches the constructor (roundId, holeId, score) and not the field
     * declarations.
     */
    public final int component1() {
        return this.roundId;
    }

    public final int component2() {
        return this.holeId;
    }

    public final int component3() {
        return this.score;
    }

    @NotNull
    public final UpdateRoundHoleRequest copy(int roundId, int holeId, int score) {
        return new UpdateRoundHoleRequest(roundId, holeId, score);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateRoundHoleRequest)) {
            return false;
        }
        UpdateRoundHoleRequest other = (UpdateRoundHoleRequest) object;
        if (this.roundId != other.roundId) {
            return false;
        }
        if (this.holeId != other.holeId) {
            return false;
        }
        return this.score == other.score;
    }

    public final int getHoleId() {
        return this.holeId;
    }

    public final int getRoundId() {
        return this.roundId;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public int hashCode() {
        // Computes (roundId*31 + holeId)*31 + score. For roundId 2, holeId 3 and score 4 this is
        // (62+3)*31+4 = 2019. Overflow wraps silently.
        int hash = Integer.hashCode(this.roundId) * 31;
        hash = (hash + Integer.hashCode(this.holeId)) * 31;
        return Integer.hashCode(this.score) + hash;
    }

    @Override
    @NotNull
    public String toString() {
        int roundId = this.roundId;
        int holeId = this.holeId;
        int score = this.score;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UpdateRoundHoleRequest(roundId=");
        stringBuilder.append(roundId);
        stringBuilder.append(", holeId=");
        stringBuilder.append(holeId);
        stringBuilder.append(", score=");
        stringBuilder.append(score);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
