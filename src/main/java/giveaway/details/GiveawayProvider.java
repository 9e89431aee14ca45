/*
 * Supplies fixed giveaway screen states to Compose previews, which render the annotated composable
 * once for each value the sequence yields. The three Data states share the same title, facility,
 * count text and three label/value cost entries, and differ only in the time-left badge and draw
 * state, so each preview isolates one draw phase; a Loading singleton closes the sequence.
 */
package giveaway.details;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import app.giveaway2.GiveawayTimeLeftViewData;
import app.ui.facility.FacilityNameViewData;
import cost.CostEntry;
import giveaway.state.DrawState;
import giveaway.state.ScreenState;
import giveaway.state.GiveawayWinnerViewData;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;

// Fixed sample screen states.
@StabilityInferred(parameters = 1)
public final class GiveawayProvider implements PreviewParameterProvider<ScreenState> {
    public static final int STABILITY = 0;

    @Override
    @NotNull
    public Sequence<ScreenState> getValues() {
        // Order: a live draw with a time-left badge; an ended draw with the badge null; a winners
        // draw, also without a badge, listing five winners where only the first carries the true
        // flag and the last three have empty first fields; then Loading. Cost entries are rebuilt
        // for each state, so the lists are equal but separate objects.
        return SequencesKt.sequenceOf(new ScreenState[]{new ScreenState.Data("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", new GiveawayTimeLeftViewData("4H Left", true), new FacilityNameViewData("Cedar Hollow Links", "asd"), "100", true, CollectionsKt.listOf(new CostEntry[]{new CostEntry("Description", "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."), new CostEntry("Product Value", "$599"), new CostEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")}), true, DrawState.Live.INSTANCE), new ScreenState.Data("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", null, new FacilityNameViewData("Cedar Hollow Links", "asd"), "100", true, CollectionsKt.listOf(new CostEntry[]{new CostEntry("Description", "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."), new CostEntry("Product Value", "$599"), new CostEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")}), true, DrawState.Ended.INSTANCE), new ScreenState.Data("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", null, new FacilityNameViewData("Cedar Hollow Links", "asd"), "100", true, CollectionsKt.listOf(new CostEntry[]{new CostEntry("Description", "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."), new CostEntry("Product Value", "$599"), new CostEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")}), true, new DrawState.Winners(CollectionsKt.listOf(new GiveawayWinnerViewData[]{new GiveawayWinnerViewData("asd", "John D.", true), new GiveawayWinnerViewData("as", "George D.", false), new GiveawayWinnerViewData("", "Mark Z.", false), new GiveawayWinnerViewData("", "Steve J.", false), new GiveawayWinnerViewData("", "George B.", false)}))), ScreenState.Loading.INSTANCE});
    }
}
