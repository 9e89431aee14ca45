package giveaway.details;

import app.giveaway2.GiveawayTimeLeft;
import app.ui.facility.FacilityNameViewData;
import common.CostEntry;
import e4.h_2;
import giveaway.state.DrawState;
import giveaway.state.ScreenState;
import giveaway.state.WinnerViewData;
import k2.u_2;
import pu0.m_2;
import pu0.s_2;
import ux0.l_2;
import zq0.x_2;

// Fixed sample screen states.
@u_2(parameters = 1)
public final class GiveawayProvider implements h_2<ScreenState> {
    public static final int STABILITY = 0;

    /**
     * Builds new state objects on every call rather than caching them.
     */
    @Override
    @l_2
    public m_2<ScreenState> X() {
        // Order is fixed: live draw with time left, ended draw with no time left, draw with five
        // winners (only the first flagged true), then loading.
        return s_2.q(new ScreenState[]{new ScreenState.Content("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", new GiveawayTimeLeft("4H Left", true), new FacilityNameViewData("Cedar Hollow Links", "asd"), "100", true, x_2.O(new CostEntry[]{new CostEntry("Description", "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."), new CostEntry("Product Value", "$599"), new CostEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")}), true, DrawState.Live.INSTANCE), new ScreenState.Content("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", null, new FacilityNameViewData("Cedar Hollow Links", "asd"), "100", true, x_2.O(new CostEntry[]{new CostEntry("Description", "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."), new CostEntry("Product Value", "$599"), new CostEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")}), true, DrawState.Ended.INSTANCE), new ScreenState.Content("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", null, new FacilityNameViewData("Cedar Hollow Links", "asd"), "100", true, x_2.O(new CostEntry[]{new CostEntry("Description", "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."), new CostEntry("Product Value", "$599"), new CostEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")}), true, new DrawState.Winners(x_2.O(new WinnerViewData[]{new WinnerViewData("asd", "John D.", true), new WinnerViewData("as", "George D.", false), new WinnerViewData("", "Mark Z.", false), new WinnerViewData("", "Steve J.", false), new WinnerViewData("", "George B.", false)}))), ScreenState.Loading.INSTANCE});
    }
}
