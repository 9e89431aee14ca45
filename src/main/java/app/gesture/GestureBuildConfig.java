package app.gesture;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class GestureBuildConfig {
    /**
     * Generated build constants; DEBUG is false because these values come from the release build
     * type.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.smarttoolfactory.gesture";
    // Fields from build type: release
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";

}
