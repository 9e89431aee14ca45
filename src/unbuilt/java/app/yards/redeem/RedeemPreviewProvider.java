package app.yards.redeem;

import checkout.state.PaymentState;
import checkout.summary.ActionUrl;
import checkout.summary.CostEntry;

import delivery.method.DeliveryMethod;
import delivery.method.PaymentMethod;

import design.icons.ResourceIds;

import e4.h_2;

import k2.u_2;

import pu0.m_2;
import pu0.s_2;

import ux0.l_2;

import zq0.w_2;
import zq0.x_2;

@u_2(parameters = 1)
public final class RedeemPreviewProvider implements h_2<PaymentState> {
  public static final int STABILITY_FLAG = 0;

  @Override
  public @l_2 m_2<PaymentState> X() {
    // The strings are fixed sample text shown as given. The total line is not worked out from the
    // cost entries.
    return s_2.q(
        new PaymentState[] {
          new PaymentState.Payment(
              w_2.k(new DeliveryMethod(1, "Pick-up at Cedar Hollow Links", "FREE", null, null)),
              0,
              x_2.O(
                  new PaymentMethod[] {
                    new PaymentMethod.Card(
                        "Bank Name",
                        "**** 4242",
                        ResourceIds.Icon.BANK_CARD,
                        1,
                        // mask 6: the second and third arguments take their defaults
                        new ActionUrl("", null, false, 6, null)),
                    new PaymentMethod.BrasaVio("Balance: $0.00", "BrasaVio")
                  }),
              0,
              x_2.O(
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
