package scoring.round.views;

import app.holes.ui.RoundStrokesViewData;
import contracts.NonNull;
import provider.InjectProvider;
import runtime.StabilityInferred;
import flow.FlowFactory;
import flow.ItemFlow;

@StabilityInferred(parameters = 1)
public final class ParProvider implements InjectProvider<RoundStrokesViewData> {

  public static final int STABLE = 0;

  @NonNull
  @Override
  public ItemFlow<RoundStrokesViewData> getValues() {
    // These are three fixed samples (4 PAR, 5 2BOGEY, 3 EAGLE). Only the last two flags differ
    // between them.
    var strokes = new RoundStrokesViewData[] {
        new RoundStrokesViewData(4, "PAR", true, true, false, false),
        new RoundStrokesViewData(5, "2BOGEY", true, true, true, false),
        new RoundStrokesViewData(3, "EAGLE", true, true, false, true)
    };
    return FlowFactory.of(strokes);
  }
}
