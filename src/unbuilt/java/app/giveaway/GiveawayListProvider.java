package app.giveaway;

import e4.h_2;

import giveawaymodel.GiveawayItem;
import giveawaymodel.GiveawaySelectionState;

import k2.u_2;

import pu0.m_2;
import pu0.s_2;

import ux0.l_2;

import zq0.x_2;

@u_2(parameters = 1)
public final class GiveawayListProvider implements h_2<GiveawaySelectionState> {
    // Compose stability marker.
    public static final int STABILITY = 0;

    @l_2
    @Override
    public m_2<GiveawaySelectionState> X() {
        // Four preview states are supplied in the order loaded list, idle and empty; the loaded
        // one holds four items with the value 1 and true alongside.
        return s_2.q(new GiveawaySelectionState[]{
            new GiveawaySelectionState.Loaded(x_2.O(new GiveawayItem[]{
                new GiveawayItem(1,"Giveaway 1", ""),
                new GiveawayItem(2,"Giveaway 2", ""),
                new GiveawayItem(3,"Giveaway 3", ""),
                new GiveawayItem(4,"Giveaway 4", "")
            }), 1, true),
            GiveawaySelectionState.Idle.INSTANCE,
            GiveawaySelectionState.Empty.INSTANCE
        });
    }
}
