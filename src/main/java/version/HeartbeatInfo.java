/*
 * Supplies a user-agent string built from library versions.
 */
package version;

public interface HeartbeatInfo {
    String getUserAgent();
}
