/*
 * Coroutine-style contract for booking and looking up slots. Every call except isSlotAvailable
 * takes a Kotlin Continuation and returns Object, which under the Kotlin coroutine convention is
 * either the finished value or a suspension marker. The nested Companion supplies static helpers
 * that put defaults in place of omitted arguments and then forward to the same instance method.
 */
package app.midazo.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.reservation.HoldMidaZoRequest;
import app.reservation.PendingReservation;
import app.reservation.PromoteMidaZo;
import app.reservation.MidaZo;
import app.reservation.MidaZoDetails;

public interface MidaZoService {

    // Static entry points that fill in the Kotlin default arguments selected by the mask.
    public static final class Companion {
        /**
         * Bit 1 of mask marks transactionId as omitted. For example, mask 1 forwards null and mask
         * 0 forwards the given id. A non-null handler always throws.
         */
        public static Object getPromoteVelleVex$default(MidaZoService midaZoService, Long transactionId, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromoteVelleVex");
            }
            return midaZoService.getPromoteVelleVex((mask & 1) != 0 ? null : transactionId, continuation);
        }

        /**
         * Only bit 4, the third value argument, is checked, so courseId and dateTime always pass
         * through and mask 4 turns holeCount into null.
         */
        public static Object getMidaZoDetails$default(MidaZoService midaZoService, String courseId, String dateTime, Integer holeCount, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMidaZoDetails");
            }
            return midaZoService.getMidaZoDetails(courseId, dateTime, (mask & 4) != 0 ? null : holeCount, continuation);
        }

        /**
         * Bit 2 selects the default for showAllSlots, so mask 2 forwards false whatever flag was
         * given, while date always passes through.
         */
        public static Object getVelleVex$default(MidaZoService midaZoService, long date, boolean showAllSlots, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVelleVex");
            }
            return midaZoService.getVelleVex(date, (mask & 2) != 0 ? false : showAllSlots, continuation);
        }
    }

    @Nullable
    Object bookMidaZo(@NotNull HoldMidaZoRequest request, @NotNull Continuation<? super PendingReservation> continuation);

    @Nullable
    Object getPromoteVelleVex(@Nullable Long transactionId, @NotNull Continuation<? super PromoteMidaZo> continuation);

    @Nullable
    Object getMidaZoDetails(@NotNull String courseId, @NotNull String dateTime, @Nullable Integer holeCount, @NotNull Continuation<? super MidaZoDetails> continuation);

    @Nullable
    Object getVelleVex(long date, boolean showAllSlots, @NotNull Continuation<? super List<MidaZo>> continuation);

    /**
     * A plain synchronous check that takes a player count and no Continuation.
     */
    boolean isSlotAvailable(int playerCount);
}
