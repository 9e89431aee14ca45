package app.core;

import app.marker.d_2;
import xq0.g2_2;

public interface RemoteStringSource {
    /**
     * Suspend-style calls that take a continuation and may return a marker value instead of the
     * result.
     */
    @ux0.m_2
    Object load(@ux0.l_2 d_2<? super g2_2> continuation);

    @ux0.l_2
    dv0.i_2<String> observeTitle();

    @ux0.l_2
    dv0.i_2<String> observeSubtitle();

    @ux0.m_2
    Object clear(@ux0.l_2 d_2<? super g2_2> continuation);

    @ux0.l_2
    dv0.i_2<String> observeDetails();
}
