/*
 * Holds a fixed timeout count and two web address strings; each address is also returned,
 * unchanged, by a static getter that reads the field.
 */
package resource;

import androidx.annotation.NonNull;

public final class AppConstants {

    /**
     * The name gives the unit as seconds; nothing in this class reads the value.
     */
    public static final long timeoutSeconds = 30L;

    @NonNull
    public static final String termsOfServiceUrl = "https://www.vendor.example/terms-of-service/";
    @NonNull
    public static final String privacyPolicyUrl = "\"https://www.vendor.example/privacy-policy/\"";

    @NonNull
    public static final String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    @NonNull
    public static final String getTermsOfServiceUrl() {
        return termsOfServiceUrl;
    }
}
