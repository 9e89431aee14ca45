/*
 * Immutable pairing of an ad size and the server parameter Bundle, both fixed at construction and
 * returned by getters.
 */
package mediation;

import android.os.Bundle;

import ads.AdSize;

import annotation.NonNull;

public class MediationConfiguration {
    @NonNull
    public static final String PARAMETER_KEY = "parameter";
    public final AdSize adSize;
    /**
     * The reference is final, but callers holding the Bundle can still change its contents.
     */
    public final Bundle serverParameters;

    public MediationConfiguration(@NonNull AdSize adSize, @NonNull Bundle bundle) {
        this.adSize = adSize;
        this.serverParameters = bundle;
    }

    @NonNull
    public AdSize getAdSize() {
        return this.adSize;
    }

    @NonNull
    public Bundle getServerParameters() {
        return this.serverParameters;
    }
}
