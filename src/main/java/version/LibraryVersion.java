/*
 * Abstract value type for a library name and version pair; create builds the
 * AutoValueLibraryVersion implementation, which rejects null arguments.
 */
package version;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {
    public LibraryVersion() {
    }

    public static LibraryVersion create(String libraryName, String version) {
        return new AutoValueLibraryVersion(libraryName, version);
    }

    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
