/*
 * Creates a fresh LeaveCustomAudienceRequest.Builder per call; callers own and configure it, and
 * nothing is cached here.
 */
package app.adservices.builders;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveCustomAudienceRequestBuilderFactory {

    public static LeaveCustomAudienceRequest.Builder newBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
