/*
 * Supplies wall-clock time to TimeSource callers through a shared instance created on first
 * request; now reads System.currentTimeMillis, in milliseconds since the Unix epoch.
 */
package app.time;

public class SystemTimeSource implements TimeSource {
    public static SystemTimeSource instance;

    public SystemTimeSource() {
    }

    public static SystemTimeSource getInstance() {
        if (instance == null) {
            instance = new SystemTimeSource(0);
        }
        return instance;
    }

    @Override // app.time.TimeSource
    public long now() {
        return System.currentTimeMillis();
    }

    public SystemTimeSource(int i) {
    }
}
