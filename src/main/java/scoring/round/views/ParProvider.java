/*
 * Supplies three sample stroke rows for Compose previews, with the stroke count and label each
 * paired with a set of boolean flags.
 */
package scoring.round.views;

import app.holes.ui.RoundStrokesViewData;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

@StabilityInferred(parameters = 1)
public final class ParProvider implements PreviewParameterProvider<RoundStrokesViewData> {

  public static final int STABLE = 0;

  @NotNull
  @Override
  public Sequence<RoundStrokesViewData> getValues() {
    // Each row pairs a stroke count with its label, 4 PAR, 5 2BOGEY and 3 EAGLE, and the last two
    // flags vary between the rows.
    var strokes = new RoundStrokesViewData[] {
        new RoundStrokesViewData(4, "PAR", true, true, false, false),
        new RoundStrokesViewData(5, "2BOGEY", true, true, true, false),
        new RoundStrokesViewData(3, "EAGLE", true, true, false, true)
    };
    return SequencesKt.sequenceOf(strokes);
  }
}
