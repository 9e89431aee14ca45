/*
 * Feeds Compose previews a fixed sequence of SpinState samples: three Content states that share
 * the same eight wheel labels, followed by Loading. Preview tooling renders one preview per value,
 * in sequence order.
 */
package app.spin.wheel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import app.spin.state.SpinData;
import app.spin.state.SpinState;
import app.spin.state.SpinStatus;

import app.texts.MultiAnnotatedTextViewData;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import zq0.w_2;
import zq0.x_2;

/**
 * getValues builds new state objects on every call and reads no fields; its messages, such as the
 * four-spins text, are literals rather than values taken from SpinConfig.
 */
@StabilityInferred(parameters = 1)
public final class SpinWheelItemsProvider implements PreviewParameterProvider<SpinState> {

    public static final int $stable = 0;

    // Sample wheel states: spins available, just won, and locked until tomorrow
    @NotNull
    @Override
    public Sequence<SpinState> getValues() {
        // All three Content states pass identical labels through x_2.O, so only the prize,
        // message, status, flags and final text vary; the won state alone carries a SpinData.Prize
        // and passes its countdown substring to w_2.k.
        return SequencesKt.sequenceOf(new SpinState[]{
                new SpinState.Content(new SpinData(
                        x_2.O("1,000 Yds", "100 Yds", "Try Again", "500 Yds", "1,000 Yds", "100 Yds", "Try Again", "500 Yds"),
                        null
                ), new MultiAnnotatedTextViewData("You have 4 spins available", null,2,null),null,new SpinStatus.Ready(true), "", true, false, ""),
                new SpinState.Content(new SpinData(
                        x_2.O("1,000 Yds", "100 Yds", "Try Again", "500 Yds", "1,000 Yds", "100 Yds", "Try Again", "500 Yds"),
                        new SpinData.Prize(0,"You have won\n1,000 Yards!",true)
                ), new MultiAnnotatedTextViewData("Come back in 1h20m30s\nto spin again", w_2.k("1h20m30s")),true,new SpinStatus.Ready(false), "", true, false, "1,500"),
                new SpinState.Content(new SpinData(
                        x_2.O("1,000 Yds", "100 Yds", "Try Again", "500 Yds", "1,000 Yds", "100 Yds", "Try Again", "500 Yds"),
                        null
                ), new MultiAnnotatedTextViewData("Come back tomorrow to spin again",null,2,null),null,SpinStatus.Disabled.INSTANCE, "", false, true, ""),
                SpinState.Loading.INSTANCE
        });
    }
}
