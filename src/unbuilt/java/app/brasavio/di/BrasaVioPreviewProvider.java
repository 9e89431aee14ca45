package app.brasavio.di;

import java.util.List;

import app.annotations.NonNull;

import app.compose.preview.InjectProvider;

import app.compose.runtime.StabilityInferred;

import app.briridex.BrasaVioTransactionViewData;
import app.briridex.PaymentTabState;

import app.ui.common.DropDownItem;

import app.util.flow.FlowFactory;
import app.util.flow.ItemFlow;

import app.util.lists.EmptyPlaceholder;
import app.util.lists.ListBuilder;
import app.util.lists.ListFactory;

/**
 * Instances hold no mutable state, so the stability marker lets the compose runtime skip
 * recomposition when the provider is unchanged.
 */
@StabilityInferred(parameters = 1)
public final class BrasaVioPreviewProvider implements InjectProvider<PaymentTabState> {
    public static final int $stable = 0;

    public BrasaVioPreviewProvider() {
    }

    @Override
    @NonNull
    public ItemFlow<PaymentTabState> previewStates() {
        // Three preview states in order: a populated list of eight transactions with two filter
        // options, an empty list with a single "All" filter, and the empty-tab object. Each sample
        // covers a different TransactionStatus: Pending, Paid with a name, and Refunded.
        return FlowFactory.createFlow(new PaymentTabState.PaymentTabData(ListFactory.listOf(new BrasaVioTransactionViewData(0, "Payment: Bev Card", "21 Nov, 2022", BrasaVioTransactionViewData.TransactionStatus.Pending.INSTANCE, "$100"), new BrasaVioTransactionViewData(1, "Payment: Restaurant", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Alex M"), "$50"), new BrasaVioTransactionViewData(2, "Payment: Bev Card", "21 Nov, 2022", BrasaVioTransactionViewData.TransactionStatus.Refunded.INSTANCE, "$22"), new BrasaVioTransactionViewData(3, "Payment: Tee", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Sam Whitfield"), "$50"), new BrasaVioTransactionViewData(4, "Payment: Bev Card", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Sam Whitfield"), "$50"), new BrasaVioTransactionViewData(5, "Payment: Bev Card", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Jordan K"), "$50"), new BrasaVioTransactionViewData(6, "Payment: Bev Card", "21 Nov, 2022", BrasaVioTransactionViewData.TransactionStatus.Refunded.INSTANCE, "$22"), new BrasaVioTransactionViewData(7, "Payment: Bev Card", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Chris Holloway"), "$50")), ListFactory.listOf(new DropDownItem(0, "All", null, 4, null), new DropDownItem(1, "Clubhouse", null, 4, null)), 0, "Bucks"), new PaymentTabState.PaymentTabData(EmptyPlaceholder.INSTANCE, ListBuilder.singleton(new DropDownItem(0, "All", null, 4, null)), 0, "BrasaVio"), PaymentTabState.EmptyPaymentTab.INSTANCE);
    }
}
