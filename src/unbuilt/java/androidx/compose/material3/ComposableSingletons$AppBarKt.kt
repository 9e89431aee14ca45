/*
 * Holds twelve content lambdas that draw nothing, each built once when the object is first used
 * and then shared by every caller. Seven take only a Composer and a changed word, and five also
 * receive a RowScope they ignore. Every call takes one of two paths. When the changed bits and the
 * composer both allow it, the call skips to the end of its group; otherwise it runs an empty body
 * wrapped in a matching pair of trace events.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Shared empty content lambdas; each one only skips or emits its trace events.
internal object `ComposableSingletons$AppBarKt` {
    /**
     * The key -1023749866 passed to composableLambdaInstance is reused as the trace key below, and
     * the false argument marks the instance as not tracked; the cast exposes it through its plain
     * function type.
     */
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(-1023749866, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Skipping needs the low two bits of changed to equal 2 and the composer to be
            // skipping; for example, changed = 6 gives 6 and 3 = 2, so it may skip, while changed
            // = 3 gives 3 and always falls through to the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The second changed word is given as -1, and the label string names this lambda
                // in the recorded trace.
                traceEventStart(-1023749866, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-1.<anonymous> (AppBar.kt:124)")
            }
            // The end event is emitted only under the same condition as the start, so a trace sees
            // a balanced start and end pair around the empty body.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    /**
     * The RowScope argument is unused; its skip test masks changed with 0x11 (17) and needs
     * exactly bit 4 set with bit 0 clear, so changed = 48 gives 16 and may skip, while changed =
     * 17 gives 17 and runs.
     */
    val lambda2: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1394022792, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Reached only when the mask result is 16 and composer.skipping is true; both must
            // hold.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1394022792, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-2.<anonymous> (AppBar.kt:125)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Same two-argument shape and skip rule as lambda1, with its own key -448652169 used for both
     * the group and the trace.
     */
    val lambda3: (Composer, Int) -> Unit = composableLambdaInstance(-448652169, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-448652169, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-3.<anonymous> (AppBar.kt:187)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    /**
     * Same RowScope shape and 0x11 skip rule as lambda2, keyed by 2098467925.
     */
    val lambda4: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(2098467925, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2098467925, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-4.<anonymous> (AppBar.kt:188)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Two-argument form keyed by 1103559359; its body is empty, so skipping and running leave the
     * same result apart from the trace events.
     */
    val lambda5: (Composer, Int) -> Unit = composableLambdaInstance(1103559359, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1103559359, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-5.<anonymous> (AppBar.kt:228)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    /**
     * RowScope form keyed by 319435933; the trace key again equals the key passed to
     * composableLambdaInstance.
     */
    val lambda6: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(319435933, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(319435933, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-6.<anonymous> (AppBar.kt:229)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Two-argument form keyed by 1648696171, following the low-two-bits skip rule.
     */
    val lambda7: (Composer, Int) -> Unit = composableLambdaInstance(1648696171, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1648696171, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-7.<anonymous> (AppBar.kt:283)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    /**
     * RowScope form keyed by -994959539, following the 0x11 skip rule.
     */
    val lambda8: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-994959539, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-994959539, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-8.<anonymous> (AppBar.kt:284)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Two-argument form keyed by 1044424363.
     */
    val lambda9: (Composer, Int) -> Unit = composableLambdaInstance(1044424363, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1044424363, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-9.<anonymous> (AppBar.kt:341)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    /**
     * RowScope form keyed by -703422839, the last of the five that take a RowScope.
     */
    val lambda10: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-703422839, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-703422839, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-10.<anonymous> (AppBar.kt:342)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Two-argument form keyed by -2107138081; unlike the earlier ones it has no RowScope partner
     * after it.
     */
    val lambda11: (Composer, Int) -> Unit = composableLambdaInstance(-2107138081, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2107138081, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-11.<anonymous> (AppBar.kt:1850)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    /**
     * Two-argument form keyed by -535903298, also without a RowScope partner and built the same
     * way as lambda11.
     */
    val lambda12: (Composer, Int) -> Unit = composableLambdaInstance(-535903298, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-535903298, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-12.<anonymous> (AppBar.kt:1851)")
            }
            if (isTraceInProgress()) {
                // Closes the trace pair for lambda12, under the same isTraceInProgress check as
                // its start event.
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
