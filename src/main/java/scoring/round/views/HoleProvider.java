/*
 * Supplies four sample distance states for Compose previews of the hole distance view. All four
 * share the same unit and front, pin and back values (193, 204, 215), and they differ in which
 * optional entries are present and in GPS strength. The entries are returned as a sequence in
 * array order.
 */
package scoring.round.views;

import kotlin.collections.CollectionsKt;
import app.holes.ui.DistancesState;
import app.holes.ui.GpsStrength;
import app.holes.ui.HoleDistanceViewData;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

@StabilityInferred(parameters = 1)
public final class HoleProvider implements PreviewParameterProvider<DistancesState> {

  public static final int STABLE = 0;

  @NotNull
  @Override
  public Sequence<DistancesState> getValues() {
    // The first two entries differ only in GPS strength, GOOD against BAD. The third drops the tee
    // entry and uses FAIR, and the fourth also drops the center entry and passes a null strength.
    var distances = new DistancesState.Data[]{
      new DistancesState.Data("Yards", new HoleDistanceViewData("Front", "193"), new HoleDistanceViewData("Pin", "204"), new HoleDistanceViewData("Back", "215"), new HoleDistanceViewData("Center", "204"), new HoleDistanceViewData("White Tee", "250"), CollectionsKt.emptyList(), GpsStrength.GOOD),
      new DistancesState.Data("Yards", new HoleDistanceViewData("Front", "193"), new HoleDistanceViewData("Pin", "204"), new HoleDistanceViewData("Back", "215"), new HoleDistanceViewData("Center", "204"), new HoleDistanceViewData("White Tee", "250"), CollectionsKt.emptyList(), GpsStrength.BAD),
      new DistancesState.Data("Yards", new HoleDistanceViewData("Front", "193"), new HoleDistanceViewData("Pin", "204"), new HoleDistanceViewData("Back", "215"), new HoleDistanceViewData("Center", "204"), null, CollectionsKt.emptyList(), GpsStrength.FAIR),
      new DistancesState.Data("Yards", new HoleDistanceViewData("Front", "193"), new HoleDistanceViewData("Pin", "204"), new HoleDistanceViewData("Back", "215"), null, null, CollectionsKt.emptyList(), null)
    };
    // sequenceOf yields the array's entries one by one in their array order.
    return SequencesKt.sequenceOf(distances);
  }
}
