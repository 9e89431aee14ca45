/*
 * Supplies Compose previews with three ClaimScreen states in fixed order: two ClaimScreenData
 * values built from the same seven weekday labels with different flag patterns, followed by the
 * shared EmptyClaimScreen instance. Each call to getValues builds a new sequence and new data
 * objects.
 */
package app.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import app.rewards.claim.ClaimScreen;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import app.collections.x_2;

@StabilityInferred(parameters = 1)
public final class WeekScheduleProvider implements PreviewParameterProvider<ClaimScreen> {
    public static final int $stable = 0;

    @Override
    @NotNull
    public Sequence<ClaimScreen> getValues() {
        // The preview tooling renders one preview per element, in this order. In the first state
        // Monday to Wednesday set the first Day flag, Thursday sets only the second, and the
        // trailing argument is true; in the second, Monday to Thursday set the first flag,
        // Thursday also sets the third, and the trailing argument is false. Friday to Sunday clear
        // all three flags in both.
        return SequencesKt.sequenceOf(
                new ClaimScreen.ClaimScreenData(
                        x_2.O(
                                new ClaimScreen.ClaimScreenData.Day("MON", true, false, false),
                                new ClaimScreen.ClaimScreenData.Day("TUE", true, false, false),
                                new ClaimScreen.ClaimScreenData.Day("WED", true, false, false),
                                new ClaimScreen.ClaimScreenData.Day("THU", false, true, false),
                                new ClaimScreen.ClaimScreenData.Day("FRI", false, false, false),
                                new ClaimScreen.ClaimScreenData.Day("SAT", false, false, false),
                                new ClaimScreen.ClaimScreenData.Day("SUN", false, false, false)),
                        true),
                new ClaimScreen.ClaimScreenData(
                        x_2.O(
                                new ClaimScreen.ClaimScreenData.Day("MON", true, false, false),
                                new ClaimScreen.ClaimScreenData.Day("TUE", true, false, false),
                                new ClaimScreen.ClaimScreenData.Day("WED", true, false, false),
                                new ClaimScreen.ClaimScreenData.Day("THU", true, false, true),
                                new ClaimScreen.ClaimScreenData.Day("FRI", false, false, false),
                                new ClaimScreen.ClaimScreenData.Day("SAT", false, false, false),
                                new ClaimScreen.ClaimScreenData.Day("SUN", false, false, false)),
                        false),
                ClaimScreen.EmptyClaimScreen.INSTANCE);
    }
}
