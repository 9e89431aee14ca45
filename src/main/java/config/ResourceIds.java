/*
 * Holds a single integer string identifier constant inside a nested class.
 */
package config;

public final class ResourceIds {
    public static final class StringIds {
        public static final int APP_STRING_ID = 2132082696;
    }
}
