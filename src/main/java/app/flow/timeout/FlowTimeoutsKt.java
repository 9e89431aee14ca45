package app.flow.timeout;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlinx.coroutines.selects.OnTimeoutKt;
import kotlinx.coroutines.selects.SelectBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.TimeoutKt;

/** Coroutine, flow and select timing helpers that take a java.time [Duration]. */

public final class FlowTimeoutsKt {

    /** [Duration] as a non-negative millisecond count, saturating at [Long.MAX_VALUE]. */
    public static final long toMillisCapped(Duration $this$toMillisCapped) {
        // Zero and negative durations both map to 0, so a negative input never reaches the
        // coroutine APIs as a negative count.
        if ($this$toMillisCapped.compareTo(Duration.ZERO) <= 0) return 0;
        // Any positive duration up to one millisecond rounds up to 1, so a tiny positive timeout
        // such as 1 ns still waits instead of becoming 0 and firing at once.
        if ($this$toMillisCapped.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) return 1;
        // Long.MAX_VALUE ms is 9,223,372,036,854,775 s plus 807 ms; at or past that point
        // toMillis() would throw ArithmeticException, so the result saturates instead.
        boolean overflow = $this$toMillisCapped.getSeconds() >= 9_223_372_036_854_775L
                && ($this$toMillisCapped.getSeconds() != 9_223_372_036_854_775L || $this$toMillisCapped.getNano() >= 807_000_000);
        // Below the cap, toMillis() truncates sub-millisecond parts, so 1.9 ms gives 1.
        return overflow ? Long.MAX_VALUE : $this$toMillisCapped.toMillis();
    }


    /** A flow that, when collected, emits elements only after a period of silence given as a [Duration]. */
    @NotNull
    @FlowPreview
    public static final <T> Flow<T> debounce(@NotNull Flow<? extends T> $this$debounce, @NotNull Duration timeout) {
        // The period is converted through the same capping, so a zero or negative timeout becomes
        // 0 ms.
        return FlowKt.debounce($this$debounce, toMillisCapped(timeout));
    }

    @Nullable

    /** Delays execution in this coroutine for an amount of time expressed as a [Duration]. */

    public static final Object delayFor(@NotNull Duration $this$delayFor, @NotNull Continuation<? super Unit> $completion) {
        long millis = toMillisCapped($this$delayFor);
        // When delay suspends, the suspension marker must be passed back unchanged so the caller
        // suspends too; otherwise the call completed and Unit is the result.
        Object result = DelayKt.delay(millis, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }


    /** Registers a select clause that is selected once the given [Duration] has passed. */
    public static final <R> void collectWithin(@NotNull SelectBuilder<? super R> $this$collectWithin, @NotNull Duration duration, @NotNull Function1<? super Continuation<? super R>, ? extends Object> collector) {
        // The duration is capped before registration, so a negative duration is passed as 0 ms.
        long millis = toMillisCapped(duration);
        OnTimeoutKt.onTimeout($this$collectWithin, millis, collector);
    }


    /** A flow that emits only the most recent value at a given interval (time-based), expressed as a [Duration]. */
    @NotNull
    @FlowPreview
    public static final <T> Flow<T> sample(@NotNull Flow<? extends T> $this$sample, @NotNull Duration period) {
        // The period is converted through the same capping before it is handed to FlowKt.sample.
        return FlowKt.sample($this$sample, toMillisCapped(period));
    }


    /** Runs the given [block] with a timeout expressed as a [Duration]. */

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration $this$withTimeout, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
        // Zero and negative durations become 0 ms here, the same as in the other helpers.
        long millis = toMillisCapped($this$withTimeout);
        return TimeoutKt.withTimeout(millis, block, $completion);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration $this$withTimeoutOrNull, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
        // As in withTimeout, the duration is capped first; the timeout itself is handled by
        // TimeoutKt.withTimeoutOrNull.
        long millis = toMillisCapped($this$withTimeoutOrNull);
        return TimeoutKt.withTimeoutOrNull(millis, block, $completion);
    }
}
