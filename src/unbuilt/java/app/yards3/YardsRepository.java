/*
 * Declares a suspending repository contract for a yards balance, where observers return a Flow and
 * mutators take a Continuation. The nested DefaultArgs holder supplies the default for the reason
 * argument of earnYards, so Java callers can omit it as Kotlin callers would.
 */
package app.yards3;

import kotlinx.coroutines.flow.Flow;

import analytics.events.CardProperties;

import kotlin.coroutines.Continuation;

import app.yards4.DelayInfo;
import app.yards4.YardsInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import app.yards4.YardEventType;

public interface YardsRepository {



    Flow<DelayInfo> observeYardsBalance();




    Object spendYards(int amount, Continuation<? super Unit> continuation);








    Object earnYards(YardEventType eventType, DelayInfo.Reason reason, Continuation<? super Unit> continuation);




    @Nullable
    Object submitScoreEntry(@NotNull YardsInfo info,
                            CardProperties.ReceivedEvents.ReceivedLocation.LocationType locationType,
                            Continuation<? super Unit> continuation);



    Object submitRoundResult(@Nullable DelayInfo losingDelay,
                             @Nullable CardProperties.ReceivedEvents.ReceivedLocation.LocationType locationType,
                             Continuation<? super Unit> continuation);

    final class DefaultArgs {

        /**
         * Bit 2 of mask means the second value parameter, reason, was omitted and becomes
         * Reason.NONE; for example, mask 2 replaces reason while mask 0 keeps it. A non-null
         * handler marks an unsupported super call and throws.
         */
        public static Object earnYards$default(YardsRepository yardsRepository, YardEventType yardEventType, DelayInfo.Reason reason, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: earnYards");
            }
            if ((mask & 2) != 0) {
                reason = DelayInfo.Reason.NONE;
            }
            return yardsRepository.earnYards(yardEventType, reason, continuation);
        }
    }
}
