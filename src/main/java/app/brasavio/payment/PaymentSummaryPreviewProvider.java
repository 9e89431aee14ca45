/*
 * Supplies sample payment summary states to Compose previews. getValues yields two states built
 * from fixed strings: a Complete state from six strings and a Refunded state from four. A preview
 * using this provider is therefore drawn once for each state.
 */
package app.brasavio.payment;

import summary.PaymentUiState;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class PaymentSummaryPreviewProvider implements PreviewParameterProvider<PaymentUiState> {
   public static final int $stable = 0;

   @Override
   @NotNull
   public Sequence<PaymentUiState> getValues() {
      // Covers both the completed and the refunded summary.
      return SequencesKt.sequenceOf(new PaymentUiState[]{new PaymentUiState.Complete("Payment Complete", "$30.00", "$0.00", "Alex P", "Jordan Hale", "\"Don't forget to take out the cart.\""), new PaymentUiState.Refunded("Payment Refunded", "$30.00", "Alex P", "Jordan Hale")});
   }
}
