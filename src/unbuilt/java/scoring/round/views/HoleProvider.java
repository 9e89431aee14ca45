package scoring.round.views;

import collections.EmptyPlaceholder;
import app.holes.ui.DistancesState;
import app.holes.ui.GpsStrength;
import app.holes.ui.HoleDistance;
import contracts.NonNull;
import provider.InjectProvider;
import runtime.StabilityInferred;
import flow.FlowFactory;
import flow.ItemFlow;

/**
 * Supplies fixed sample DistancesState values.
 */
@StabilityInferred(parameters = 1)
public final class HoleProvider implements InjectProvider<DistancesState> {

  public static final int STABLE = 0;

  @NonNull
  @Override
  public ItemFlow<DistancesState> getValues() {
    // The four samples move through GPS strength GOOD, BAD, FAIR and null. The third drops the tee
    // distance, and the fourth drops both center and tee, so missing values are covered.
    var distances = new DistancesState.Distances[]{
      new DistancesState.Distances("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), new HoleDistance("Center", "204"), new HoleDistance("White Tee", "250"), EmptyPlaceholder.EMPTY, GpsStrength.GOOD),
      new DistancesState.Distances("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), new HoleDistance("Center", "204"), new HoleDistance("White Tee", "250"), EmptyPlaceholder.EMPTY, GpsStrength.BAD),
      new DistancesState.Distances("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), new HoleDistance("Center", "204"), null, EmptyPlaceholder.EMPTY, GpsStrength.FAIR),
      new DistancesState.Distances("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), null, null, EmptyPlaceholder.EMPTY, null)
    };
    return FlowFactory.of(distances);
  }
}
