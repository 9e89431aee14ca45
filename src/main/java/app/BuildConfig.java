package app;

/**
 * The app's build constants (what Android's build would generate as its BuildConfig).
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
}
