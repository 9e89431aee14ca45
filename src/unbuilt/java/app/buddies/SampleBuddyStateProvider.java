/*
 * Supplies a fixed sequence of four BuddyState samples from literal data, with no inputs or shared
 * state. The first sample holds five items that cover the statuses NOT_BUDDIES, REQUEST_RECEIVED,
 * BUDDIES and REQUEST_SENT. The other three samples pass j0_2.X where the first passes its item
 * list, and differ from each other only in their string and final boolean.
 */
package app.buddies;

import buddy.BuddyState;

import customer.views.CustomerViewData;

import e4.h_2;

import pu0.m_2;
import pu0.s_2;

import app.buddy2.BuddyStatus;

import ux0.l_2;

import zq0.j0_2;
import zq0.x_2;

/**
 * Holds no fields, so each X() call constructs new sample objects.
 */
public final class SampleBuddyStateProvider implements h_2<BuddyState> {
    @Override
    @l_2
    public m_2<BuddyState> X() {
        // The samples come out in array order. The last two items both use REQUEST_SENT and differ
        // only in their trailing flag, false then true, so that flag appears both ways for one
        // status. The two empty-string samples differ only by their closing boolean.
        return s_2.q(new BuddyState[]{
                new BuddyState(
                        "user@mail.example",
                        x_2.O(new BuddyState.Item[]{
                                new BuddyState.Item(
                                        new CustomerViewData(0, "George Bush", "georgebush", null, 8, null),
                                        BuddyStatus.NOT_BUDDIES,
                                        false),
                                new BuddyState.Item(
                                        new CustomerViewData(1, "Mark Zuckerberg", "markz", null, 8, null),
                                        BuddyStatus.REQUEST_RECEIVED,
                                        false),
                                new BuddyState.Item(
                                        new CustomerViewData(2, "Bill Clinton", "billclinton", null, 8, null),
                                        BuddyStatus.BUDDIES,
                                        false),
                                new BuddyState.Item(
                                        new CustomerViewData(3, "Barack Obama", "barackobama", null, 8, null),
                                        BuddyStatus.REQUEST_SENT,
                                        false),
                                new BuddyState.Item(
                                        new CustomerViewData(4, "George Clooney", "georgec", null, 8, null),
                                        BuddyStatus.REQUEST_SENT,
                                        true),
                        }),
                        false),
                new BuddyState("", j0_2.X, true),
                new BuddyState("", j0_2.X, false),
                new BuddyState("ab", j0_2.X, true)
        });
    }
}
