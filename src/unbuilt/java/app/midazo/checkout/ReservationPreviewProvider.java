/*
 * Supplies three fixed Loaded checkout states as one ItemFlow for previews, built from literal
 * reservation, player, cost, policy, promo and payment data. All three share the same reservation
 * and cost figures. They differ in player data, policy flags, rewards, promo code, delivery
 * methods and button text, so each shows a different layout case. New state objects are built on
 * every provide call.
 */
package app.midazo.checkout;

import androidx.compose.runtime.internal.StabilityInferred;

import app.booking.cost.BookingCostViewData;
import app.collections.EmptyPlaceholder;
import app.collections.ListBuilder;
import app.collections.ListFactory;
import app.promo.viewdata.AppliedPromoCodeViewData;
import app.promo.viewdata.PromoCodeSectionViewData;
import app.texts.AnnotatedTextViewData;
import app.ui.facility.FacilityNameViewData;
import app.viewdata.ActionUrl;
import app.viewdata.CostEntry;

import checkout.BookingPlayerItemViewData;
import checkout.CheckoutPolicyViewData;
import checkout.CheckoutReservationViewData;
import checkout.ReservationRewardsViewData;
import checkout.MidaZoBookingPlayersViewData;
import checkout.MidaZoCheckoutViewState;

import delivery.method.DeliveryMethod;

import items.FlowFactory;
import items.ItemFlow;

import org.jetbrains.annotations.NotNull;

import preview.InjectProvider;

import ui.R;

/**
 * Example checkout reservation payloads that can be consumed by design/preview mocks.
 */
@StabilityInferred(parameters = 1)
public final class ReservationPreviewProvider implements InjectProvider<MidaZoCheckoutViewState> {
    public static final int stable = 0;

    @NotNull
    @Override
    public ItemFlow<MidaZoCheckoutViewState> provide() {
        // iconRes is assigned inside the first state's SavedCard argument and then read by the
        // second state's SavedCard. The first state must therefore be built before the second,
        // which Java's left-to-right evaluation of array initializer elements guarantees.
        int iconRes;
        // Only the first state passes a FacilityNameViewData and a two-entry delivery list of a
        // SavedCard plus a StoredBalance, with button text "Pay $136" and a player entry whose
        // name is empty. The second names its player, puts REWARD100 in
        // ReservationRewardsViewData, passes null for the promo section and lists just the
        // SavedCard with "Confirm Booking". The third passes 1 instead of 4 to
        // CheckoutReservationViewData and null for both players and rewards. It applies 50OFF in
        // the promo section and gives EmptyPlaceholder.INSTANCE where the others give a delivery
        // list.
        return FlowFactory.of(new MidaZoCheckoutViewState.Loaded[]{new MidaZoCheckoutViewState.Loaded(new CheckoutReservationViewData("Wednesday", "NOV 17, 21", "4:25 PM", "Maple Ridge",
                ListFactory.listOf(new String[]{"Must be a Club Cardholder", "18 holes not guaranteed"}), 4),
                new MidaZoBookingPlayersViewData(4, ListBuilder.listOf(new BookingPlayerItemViewData(1, "", "", true)), true),
                new BookingCostViewData(new CostEntry("Green Fees", "$135.00"), ListBuilder.listOf("2 Players: Public x $85.00"),
                ListBuilder.listOf(new CostEntry("Taxes and/or Fees", "$27.20")),
                ListFactory.listOf(new CostEntry[]{new CostEntry("Deposit (Due Now)", "$45.00"), new CostEntry("Due At Course", "$90.00")}),
                "$135"),
                new CheckoutPolicyViewData(new AnnotatedTextViewData("I agree to the Terms & Policies for this reservation", "Terms & Policies"), true,
                false), new ReservationRewardsViewData(null), new PromoCodeSectionViewData(null, false, 2, null), true,
                ListFactory.listOf(new DeliveryMethod[]{new DeliveryMethod.SavedCard("Bank Name", "**** 4242", iconRes = R.drawable.ic_bank, 1,
                new ActionUrl("", null, false, 6, null)), new DeliveryMethod.StoredBalance("Balance: $0.00", "FairwayCredit")}), 0, "Pay $136",
                true, new FacilityNameViewData("Cedar Hollow", "")),
                new MidaZoCheckoutViewState.Loaded(new CheckoutReservationViewData("Wednesday", "NOV 17, 21", "4:25 PM", "Maple Ridge",
                ListFactory.listOf(new String[]{"Must be a Club Cardholder", "18 holes not guaranteed"}), 4),
                new MidaZoBookingPlayersViewData(4, ListBuilder.listOf(new BookingPlayerItemViewData(1, "John Doe", "", true)), true),
                new BookingCostViewData(new CostEntry("Green Fees", "$135.00"), ListBuilder.listOf("2 Players: Public x $85.00"),
                ListBuilder.listOf(new CostEntry("Taxes and/or Fees", "$27.20")),
                ListFactory.listOf(new CostEntry[]{new CostEntry("Deposit (Due Now)", "$45.00"), new CostEntry("Due At Course", "$90.00")}),
                "$135"), new CheckoutPolicyViewData(new AnnotatedTextViewData("Terms & Policies", null, 2, null), false, false),
                new ReservationRewardsViewData(new AppliedPromoCodeViewData(0, "REWARD100", "10% discount on this booking", false, 8, null)), null, true,
                ListBuilder.listOf(new DeliveryMethod.SavedCard("Bank Name", "**** 4242", iconRes, 1, null)), 0, "Confirm Booking", true, null),
                new MidaZoCheckoutViewState.Loaded(new CheckoutReservationViewData("Wednesday", "NOV 17, 21", "4:25 PM", "Maple Ridge",
                ListFactory.listOf(new String[]{"Must be a Club Cardholder", "18 holes not guaranteed"}), 1), null,
                new BookingCostViewData(new CostEntry("Green Fees", "$135.00"), ListBuilder.listOf("2 Players: Public x $85.00"),
                ListBuilder.listOf(new CostEntry("Taxes and/or Fees", "$27.20")),
                ListFactory.listOf(new CostEntry[]{new CostEntry("Deposit (Due Now)", "$45.00"), new CostEntry("Due At Course", "$90.00")}),
                "$135"), new CheckoutPolicyViewData(new AnnotatedTextViewData("Terms & Policies", null, 2, null), true, true), null,
                new PromoCodeSectionViewData(new AppliedPromoCodeViewData(0, "50OFF", "50% OFF from your next reservation", false, 8, null), false, 2,
                null), true, EmptyPlaceholder.INSTANCE, 0, "Pay $135", true, null)});
    }
}
