/*
 * Immutable value holding one posted score: a score, a date stored as a long, a tee box id and a
 * round type id. New objects come from the constructor or copy, and copyDefaults uses a bit mask
 * to choose which fields keep the source request's values. equals, hashCode and toString all cover
 * the same four fields, so requests with equal fields behave as equal map keys.
 */
package app.round2;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostScoreRequest {
    /**
     * Fields are declared in a different order from the constructor; component1 to component4
     * follow the constructor order: score, dateEpoch, teeBoxId, roundTypeId.
     */
    public final long dateEpoch;
    public final int roundTypeId;
    public final int score;
    public final int teeBoxId;

    public PostScoreRequest(int score, long dateEpoch, int teeBoxId, int roundTypeId) {
        this.score = score;
        this.dateEpoch = dateEpoch;
        this.teeBoxId = teeBoxId;
        this.roundTypeId = roundTypeId;
    }

    /**
     * Each set bit in mask replaces the matching argument with the source request's field: bit 1
     * is score, 2 is dateEpoch, 4 is teeBoxId and 8 is roundTypeId. Example: mask 5 keeps the
     * source's score and teeBoxId and takes dateEpoch and roundTypeId from the arguments, while
     * mask 0 uses every argument as given.
     */
    public static PostScoreRequest copyDefaults(PostScoreRequest postScoreRequest, int score, long dateEpoch, int teeBoxId, int roundTypeId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            score = postScoreRequest.score;
        }
        if ((mask & 2) != 0) {
            dateEpoch = postScoreRequest.dateEpoch;
        }
        if ((mask & 4) != 0) {
            teeBoxId = postScoreRequest.teeBoxId;
        }
        if ((mask & 8) != 0) {
            roundTypeId = postScoreRequest.roundTypeId;
        }
        return postScoreRequest.copy(score, dateEpoch, teeBoxId, roundTypeId);
    }

    public final int component1() {
        return this.score;
    }

    public final long component2() {
        return this.dateEpoch;
    }

    public final int component3() {
        return this.teeBoxId;
    }

    public final int component4() {
        return this.roundTypeId;
    }

    @NotNull
    public final PostScoreRequest copy(int score, long dateEpoch, int teeBoxId, int roundTypeId) {
        return new PostScoreRequest(score, dateEpoch, teeBoxId, roundTypeId);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostScoreRequest)) {
            return false;
        }
        PostScoreRequest other = (PostScoreRequest) object;
        if (this.score != other.score) {
            return false;
        }
        if (this.dateEpoch != other.dateEpoch) {
            return false;
        }
        if (this.teeBoxId != other.teeBoxId) {
            return false;
        }
        return this.roundTypeId == other.roundTypeId;
    }

    public final long getDateEpoch() {
        return this.dateEpoch;
    }

    public final int getRoundTypeId() {
        return this.roundTypeId;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getTeeBoxId() {
        return this.teeBoxId;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31. For score 1 and every other
        // field 0, the steps are 31, 961, 29791, then plus 0, giving 29791. Long.hashCode mixes
        // both halves of dateEpoch, and int overflow wraps silently.
        int hash = Integer.hashCode(this.score) * 31;
        hash = (hash + Long.hashCode(this.dateEpoch)) * 31;
        hash = (hash + Integer.hashCode(this.teeBoxId)) * 31;
        return Integer.hashCode(this.roundTypeId) + hash;
    }

    @Override
    @NotNull
    public String toString() {
        int score = this.score;
        long dateEpoch = this.dateEpoch;
        int teeBoxId = this.teeBoxId;
        int roundTypeId = this.roundTypeId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PostScoreRequest(score=");
        stringBuilder.append(score);
        stringBuilder.append(", dateEpoch=");
        stringBuilder.append(dateEpoch);
        stringBuilder.append(", teeBoxId=");
        stringBuilder.append(teeBoxId);
        stringBuilder.append(", roundTypeId=");
        stringBuilder.append(roundTypeId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
