/*
 * Hands out a new JoinCustomAudienceRequest.Builder per call, so builders are never shared between
 * requests.
 */
package app.adservices.builders;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class JoinCustomAudienceRequestBuilderFactory {

    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
