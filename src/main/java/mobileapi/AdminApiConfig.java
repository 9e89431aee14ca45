package mobileapi;

import androidx.annotation.NonNull;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Configuration listing admin-specific API paths.
 */
@StabilityInferred(parameters = 1)
public final class AdminApiConfig {

    /**
     * The path has no leading or trailing slash.
     */
    @NonNull
    public static final String ADMIN_PATH = "mobileapi/admin";

    public static final int DEFAULT_FLAGS = 0;

    /**
     * The constructor is public, so INSTANCE is not the only instance possible.
     */
    public AdminApiConfig() {
    }

    /** Singleton instance of this config. */
    @NonNull
    public static final AdminApiConfig INSTANCE = new AdminApiConfig();
}
