/*
 * Fixes build settings: a release build with debugging off, and the package name of the network
 * API.
 */
package app.config;

public final class AppConfig {

    public static final String API_PACKAGE = "com.example.shared.networkservice.api";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
