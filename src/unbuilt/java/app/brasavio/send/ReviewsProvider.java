package app.brasavio.send;

import app.payment.send.SendScreenState;
import common.ActionUrl;
import e4.h_2;
import k2.u_2;
import pu0.m_2;
import pu0.s_2;
import ux0.l_2;

// Fixed sample send screen states.
@u_2(parameters = 1)
public final class ReviewsProvider implements h_2<SendScreenState> {
    public static final int STABILITY = 0;

    @Override
    @l_2
    public m_2<SendScreenState> X() {
        // The first two SendData differ only in a null second field and the final flag.
        return s_2.q(new SendScreenState[]{new SendScreenState.SendData("John Doe", "@johndoe", "", "$500", new ActionUrl("$30", null, false, 6, null), "", "$30", true, false), new SendScreenState.SendData("John Doe", null, "", "$500", new ActionUrl("$30", null, false, 6, null), "", "$30", true, true), SendScreenState.EmptySendState.DEFAULT});
    }
}
