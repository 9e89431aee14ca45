package torvavel;

/**
 * Build constants of the library.
 */
public final class BuildConfig {
	public static final boolean debug = false;
	public static final String libraryPackageName = "com.google.firebase.ktx";
	public static final String buildType = "release";
	public static final String versionName = "unspecified";
}
