/*
 * Supplies fixed sample points-history data. getHistory builds a three-element array of
 * PointsHistoryItem values and passes it to FlowFactory.q to produce the returned ItemFlow. The
 * class keeps no state, so each call builds new balance, group and entry objects while reusing the
 * shared Loading and Empty INSTANCE values.
 */
package app.rewards;

import e4.InjectProvider;

import k2.StabilityInferred;

import pu0.FlowFactory;
import pu0.ItemFlow;

import ux0.NonNull;

import zq0.ListFactory;

@StabilityInferred(parameters = 1)
public final class PointsHistorySupplier implements InjectProvider<m30.PointsHistoryItem> {

    public static final int $stable = 0;

    @Override
    @NonNull
    public ItemFlow<m30.PointsHistoryItem> getHistory() {
        final int n = 3;
        final m30.PointsHistoryItem[] array = new m30.PointsHistoryItem[n];
        // The balance holds the literal "450" and two labelled groups, "Yesterday" with entries 1
        // to 3 and "Nov 16" with entries 4 and 5. Each entry's sign in its amount text matches its
        // IN or OUT direction, and the balance text is set directly, not summed from the entries.
        array[0] = new m30.PointsHistoryItem.Balance("450", ListFactory.O(new transactions.PointsGroup[]{new transactions.PointsGroup("Yesterday", ListFactory.O(new transactions.PointsEntry[]{new transactions.PointsEntry(1, "Received 10 points for $1", "11:52 AM, November 12", null, "+ 100 P", l10.TransferDirection.IN, 8, null), new transactions.PointsEntry(2, "Used in booking", "8:52 PM, November 12", null, "- 90 P", l10.TransferDirection.OUT, 8, null), new transactions.PointsEntry(3, "Golf Cart rental", "8:52 PM, November 13", null, "- 100 P", l10.TransferDirection.OUT, 8, null)})), new transactions.PointsGroup("Nov 16", ListFactory.O(new transactions.PointsEntry[]{new transactions.PointsEntry(4, "Received for booking", "11:52 AM, November 15", null, "+ 200 P", l10.TransferDirection.IN, 8, null), new transactions.PointsEntry(5, "From John Doe", "6:30 AM, October 15", null, "+ 100 P", l10.TransferDirection.IN, 8, null)}))}));
        array[1] = m30.PointsHistoryItem.Loading.INSTANCE;
        array[2] = m30.PointsHistoryItem.Empty.INSTANCE;
        return FlowFactory.q(array);
    }
}
