package version;

import com.google.auto.value.AutoValue;

import tq0.g_2;

@AutoValue
public abstract class LibraryVersion {
    public LibraryVersion() {
    }

    /**
     * Both arguments must be non-null, or the constructor throws NullPointerException.
     */
    public static LibraryVersion create(String libraryName, String version) {
        return new AutoValueLibraryVersion(libraryName, version);
    }

    @g_2
    public abstract String getLibraryName();

    @g_2
    public abstract String getVersion();
}
