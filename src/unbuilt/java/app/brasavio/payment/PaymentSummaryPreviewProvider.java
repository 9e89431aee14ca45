package app.brasavio.payment;

import paymentmodel.PaymentSummaryItem;

import preview.InjectProvider;

import stability.StabilityInferred;

import flow.FlowFactory;
import flow.ItemFlow;

import annotations.NonNull;

@StabilityInferred(
   parameters = 1
)
public final class PaymentSummaryPreviewProvider implements InjectProvider<PaymentSummaryItem> {
   public static final int $stable = 0;

   @Override
   @NonNull
   public ItemFlow<PaymentSummaryItem> getValues() {
      // Covers both the completed and the cancelled summary. The cancelled one has a null last
      // value, so the preview also shows how a missing value renders.
      return FlowFactory.of(new PaymentSummaryItem[]{new PaymentSummaryItem.Complete("Payment Complete", "$30.00", "$0.00", "Alex P", "Jordan Hale", "\"Don't forget to take out the cart.\""), new PaymentSummaryItem.Cancelled("Payment Cancelled", "$30.00", "Alex P", "Jordan Hale", null)});
   }
}
