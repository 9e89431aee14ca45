/*
 * Shared constants: a 100 millisecond timeout and a retry count of three.
 */
package app.network.interceptor;

public final class Defaults {
    public static final long TIMEOUT_MS = 100L;
    public static final int RETRY_COUNT = 3;
}
