/*
 * Supplies sample new-payment screen states to Compose previews through PreviewParameterProvider.
 * getValues yields a loaded state built from fixed values, followed by the shared Loading
 * singleton, and the preview is drawn once for each state.
 */
package brasavio.newpayment.di;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import fielddata.ActionUrl;
import dropdown.DropDownItem;
import screen.NewPaymentViewState;

@StabilityInferred(parameters = 1)
public final class PaymentOptionsProvider implements PreviewParameterProvider<NewPaymentViewState> {

    public static final int STABILITY = 0;

    @Override
    @NotNull
    public Sequence<NewPaymentViewState> getValues() {
        // Order matters only for whoever iterates the sequence: content first, then loading.
        return SequencesKt.sequenceOf(new NewPaymentViewState[]{
                new NewPaymentViewState.Loaded(
                        CollectionsKt.listOf(new DropDownItem(0, "Name")),
                        0,
                        CollectionsKt.listOf(new DropDownItem(1, "Bev Card")),
                        0,
                        new ActionUrl("$30", null),
                        "",
                        true
                ),
                NewPaymentViewState.Loading.INSTANCE
        });
    }
}
