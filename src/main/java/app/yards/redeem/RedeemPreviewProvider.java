/*
 * Feeds sample PaymentState values to Compose previews through PreviewParameterProvider. getValues
 * builds a new sequence on each call with three entries: a filled Payment state, a Success state
 * carrying three strings, and the shared Initial object. A preview that takes a PaymentState
 * parameter is rendered once for each entry.
 */
package app.yards.redeem;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import checkout.state.PaymentState;
import cost.CostEntry;
import fielddata.ActionUrl;

import delivery.method.DeliveryMethod;
import delivery.method.DeliveryMethodViewData;

import localization.ResourceIds;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class RedeemPreviewProvider implements PreviewParameterProvider<PaymentState> {
  public static final int STABILITY_FLAG = 0;

  @Override
  public @NotNull Sequence<PaymentState> getValues() {
    // Sequence order fixes the order of the rendered previews. The Payment entry supplies one
    // DeliveryMethodViewData, two DeliveryMethod options (a Card and a BrasaVio balance), three
    // CostEntry rows and a total string, so every list in that state has sample content. Adding or
    // removing a state here adds or removes a preview.
    return SequencesKt.sequenceOf(
        new PaymentState[] {
          new PaymentState.Payment(
              CollectionsKt.listOf(new DeliveryMethodViewData(1, "Pick-up at Cedar Hollow Links", "FREE", null, null)),
              0,
              CollectionsKt.listOf(
                  new DeliveryMethod[] {
                    new DeliveryMethod.Card(
                        "Bank Name",
                        "**** 4242",
                        ResourceIds.BankIconSet.INSTANCE.getVisa(),
                        1,
                        // the error and editable arguments take their defaults
                        new ActionUrl("")),
                    new DeliveryMethod.BrasaVio("Balance: $0.00", "BrasaVio")
                  }),
              0,
              CollectionsKt.listOf(
                  new CostEntry[] {
                    new CostEntry("Dozen Taylormade TP5", "$135.00"),
                    new CostEntry("Tax / Fees", "$45.00"),
                    new CostEntry("Yards", "Yds 20,000")
                  }),
              "20,000 Yds + $36.95",
              true),
          new PaymentState.Success(
              "You have successfully redeemed Dozen Taylormade TP5",
              "Check your order and show your QR code to the fold course.",
              "View My Orders"),
          PaymentState.Initial.INSTANCE
        });
  }
}
