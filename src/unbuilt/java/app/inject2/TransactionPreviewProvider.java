/*
 * Supplies four TransactionPreviewState samples to Compose preview tooling, which renders one
 * preview per value in sequence order. The first Loaded state carries two titled groups of
 * PointsEntry rows. The next two share its balance strings but hold an empty list, and the last
 * value is the Empty singleton. All amounts and times are preformatted literal strings, so the
 * previews show the text exactly as given and run no formatting code.
 */
package app.inject2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import transfer.TransferDirection;
import transactions.PointsEntry;
import transactions.PointsGroup;

import golfcashstate.TransactionPreviewState;

/**
 * Has no fields, so each result depends only on the literals in getValues.
 */
@StabilityInferred(parameters = 1)
public final class TransactionPreviewProvider implements PreviewParameterProvider<TransactionPreviewState> {

    /**
     * Constructs all three Loaded objects on every call, before the sequence yields any of them;
     * nothing is cached between calls.
     */
    @NotNull
    @Override
    public Sequence<TransactionPreviewState> getValues() {
        // Compared with the first state, the second differs only in two places: EmptyList.INSTANCE
        // replaces the group list, and "No transactions yet" replaces the null fifth argument. The
        // third state differs from the second in its second argument (false instead of true) and
        // has null again as its fifth argument. Entry ids run from 1 to 5 across both groups
        // without repeats. Each amount carries TransferDirection.IN or OUT rather than a sign in
        // the text, as with "$80.5" and OUT. Group titles and entry times are separate literals;
        // nothing derives one from the other.
        return SequencesKt.sequenceOf(
                new TransactionPreviewState.Loaded(
                        "$230.10",
                        true,
                        "$12,342.19",
                        CollectionsKt.listOf(
                                new PointsGroup(
                                        "Yesterday",
                                        CollectionsKt.listOf(
                                                new PointsEntry(
                                                        1,
                                                        "Reload",
                                                        "11:52 AM, November 12",
                                                        null,
                                                        "$100",
                                                        TransferDirection.IN
                                                ),
                                                new PointsEntry(
                                                        2,
                                                        "Paid for booking",
                                                        "8:52 PM, November 12",
                                                        null,
                                                        "$80.5",
                                                        TransferDirection.OUT
                                                ),
                                                new PointsEntry(
                                                        3,
                                                        "Golf Cart rental",
                                                        "8:52 PM, November 13",
                                                        null,
                                                        "$12",
                                                        TransferDirection.OUT
                                                )
                                        )
                                ),
                                new PointsGroup(
                                        "Nov 16",
                                        CollectionsKt.listOf(
                                                new PointsEntry(
                                                        4,
                                                        "Reload",
                                                        "11:52 AM, November 15",
                                                        null,
                                                        "$200",
                                                        TransferDirection.IN
                                                ),
                                                new PointsEntry(
                                                        5,
                                                        "From John Doe",
                                                        "6:30 AM, November 15",
                                                        null,
                                                        "$35",
                                                        TransferDirection.IN
                                                )
                                        )
                                )
                        ),
                        null,
                        true,
                        "Golf Cash"
                ),
                new TransactionPreviewState.Loaded(
                        "$230.10",
                        true,
                        "$12,342.19",
                        EmptyList.INSTANCE,
                        "No transactions yet",
                        true,
                        "Golf Cash"
                ),
                new TransactionPreviewState.Loaded(
                        "$230.10",
                        false,
                        "$12,342.19",
                        EmptyList.INSTANCE,
                        null,
                        true,
                        "Golf Cash"
                ),
                TransactionPreviewState.Empty.INSTANCE
        );
    }
}
