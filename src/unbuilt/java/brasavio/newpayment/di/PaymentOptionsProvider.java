package brasavio.newpayment.di;

import e4.h_2;

import k2.u_2;

import pu0.m_2;
import pu0.s_2;

import ux0.l_2;

import zq0.w_2;

import action.ActionUrl;
import dropdown.DropDownItem;
import payment.PaymentOptionsState;

@u_2(parameters = 1)
public final class PaymentOptionsProvider implements h_2<PaymentOptionsState> {

    public static final int STABILITY = 0;

    @Override
    @l_2
    public m_2<PaymentOptionsState> X() {
        // Order matters only for whoever iterates the sequence: content first, then empty.
        return s_2.q(new PaymentOptionsState[]{
                new PaymentOptionsState.Content(
                        w_2.k(new DropDownItem(0, "Name", null, 4, null)),
                        0,
                        w_2.k(new DropDownItem(1, "Bev Card", null, 4, null)),
                        0,
                        new ActionUrl("$30", null, false, 6, null),
                        "",
                        true
                ),
                PaymentOptionsState.Empty.INSTANCE
        });
    }
}
