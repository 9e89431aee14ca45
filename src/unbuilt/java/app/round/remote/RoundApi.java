package app.round.remote;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.course.model.AddHolePictureRequest;
import app.course.model.GreenLocation;
import app.course.model.HoleDeleteRequest;
import app.course.model.HoleDetails;
import app.course.model.SaveHoleLocationRequest;
import app.course.model.TeeBoxUpdate;
import app.course.model.UpdateHoleRequest;
import app.course.model.RemoveHolePictureRequest;
import app.course.model.UpdateRoundRequest;

import app.solrino.SolriNo;
import app.solrino.SolriNoGps;
import app.solrino.SaveSolriNoRequest;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/**
 * Suspending members take a Continuation and return Object, so they may return the suspension
 * marker instead of the declared result.
 */
public interface RoundApi {

    /**
     * The returned Flow does not take a Continuation, so calling this method does not suspend.
     */
    Flow<List<HoleDetails>> observeHoles(int scorecardId, int holeNumber);

    @Nullable
    Object getHoleDetails(int courseId, int holeNumber, boolean forceRefresh, Continuation<? super List<HoleDetails>> continuation);

    @Nullable
    Object getHole(int courseId, int holeNumber, Continuation<? super HoleDetails> continuation);

    @Nullable
    Object updateHole(TeeBoxUpdate teeBoxUpdate, Continuation<? super Unit> continuation);

    @Nullable
    Object setHoleScore(int scorecardId, int holeNumber, Continuation<? super Unit> continuation);

    @Nullable
    Object removePlayer(UpdateHoleRequest updateHoleRequest, Continuation<? super Unit> continuation);

    @Nullable
    Object saveHole(HoleDeleteRequest holeDeleteRequest, Continuation<? super Unit> continuation);

    @Nullable
    Object getCourseName(AddHolePictureRequest addHolePictureRequest, Continuation<? super String> continuation);

    @Nullable
    Object deleteRound(RemoveHolePictureRequest removeHolePictureRequest, Continuation<? super Unit> continuation);

    @Nullable
    Object saveScorecard(SaveHoleLocationRequest saveHoleLocationRequest, Continuation<? super GreenLocation> continuation);

    /**
     * This method takes no arguments and does not suspend.
     */
    Flow<List<SolriNo>> getCourses();

    @Nullable
    Object getDrivingRanges(int id, boolean forceRefresh, Continuation<? super List<SolriNo>> continuation);

    @Nullable
    Object updateRound(UpdateRoundRequest updateRoundRequest, Continuation<? super Unit> continuation);

    @Nullable
    Object submitRangeSession(SaveSolriNoRequest saveSolriNoRequest, Continuation<? super SolriNoGps> continuation);

    final class DefaultArgs {

        /**
         * Bit 2 of mask is set when the caller left forceRefresh unset; the default is then false.
         */
        public static Object getDrivingRanges$default(RoundApi roundApi, int id, boolean forceRefresh, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which this target
            // rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDrivingRanges");
            }
            if ((mask & 2) != 0) {
                forceRefresh = false;
            }
            return roundApi.getDrivingRanges(id, forceRefresh, continuation);
        }

        /**
         * Bit 4 of mask covers the third argument, forceRefresh.
         */
        public static Object getHoleDetails$default(RoundApi roundApi, int courseId, int holeNumber, boolean forceRefresh, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHoleDetails");
            }
            if ((mask & 4) != 0) {
                // forceRefresh defaults to true here, unlike getDrivingRanges, where it defaults
                // to false.
                forceRefresh = true;
            }
            return roundApi.getHoleDetails(courseId, holeNumber, forceRefresh, continuation);
        }
    }
}
