/*
 * Supplies sample payment tab states for Compose previews. getValues returns a sequence of three
 * states: a populated tab, a tab with no transactions, and the empty-tab singleton. A preview
 * parameterised with this provider therefore renders once for each state. The populated state's
 * rows mix pending, paid and refunded statuses, so each status branch of the UI gets exercised.
 */
package app.brasavio.di;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import app.briridex.BrasaVioTransactionViewData;
import app.briridex.PaymentTabState;

import dropdown.DropDownItem;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@StabilityInferred(parameters = 1)
public final class BrasaVioPreviewProvider implements PreviewParameterProvider<PaymentTabState> {
    public static final int $stable = 0;

    public BrasaVioPreviewProvider() {
    }

    @Override
    @NotNull
    public Sequence<PaymentTabState> getValues() {
        // The two PaymentTabData states differ in transactions and drop-down items. The first has
        // eight rows with ids 0 to 7 and the items All and Clubhouse. The second has an empty list
        // and only All.
        return SequencesKt.sequenceOf(new PaymentTabState.PaymentTabData(CollectionsKt.listOf(new BrasaVioTransactionViewData(0, "Payment: Bev Card", "21 Nov, 2022", BrasaVioTransactionViewData.TransactionStatus.Pending.INSTANCE, "$100"), new BrasaVioTransactionViewData(1, "Payment: Restaurant", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Alex M"), "$50"), new BrasaVioTransactionViewData(2, "Payment: Bev Card", "21 Nov, 2022", BrasaVioTransactionViewData.TransactionStatus.Refunded.INSTANCE, "$22"), new BrasaVioTransactionViewData(3, "Payment: Tee", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Sam Whitfield"), "$50"), new BrasaVioTransactionViewData(4, "Payment: Bev Card", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Sam Whitfield"), "$50"), new BrasaVioTransactionViewData(5, "Payment: Bev Card", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Jordan K"), "$50"), new BrasaVioTransactionViewData(6, "Payment: Bev Card", "21 Nov, 2022", BrasaVioTransactionViewData.TransactionStatus.Refunded.INSTANCE, "$22"), new BrasaVioTransactionViewData(7, "Payment: Bev Card", "21 Nov, 2022", new BrasaVioTransactionViewData.TransactionStatus.Paid("Chris Holloway"), "$50")), CollectionsKt.listOf(new DropDownItem(0, "All"), new DropDownItem(1, "Clubhouse")), 0, "Bucks"), new PaymentTabState.PaymentTabData(CollectionsKt.emptyList(), CollectionsKt.listOf(new DropDownItem(0, "All")), 0, "BrasaVio"), PaymentTabState.EmptyPaymentTab.INSTANCE);
    }
}
