/*
 * Immutable LibraryVersion holding a library name and a version string, both of which the
 * constructor requires to be non-null. Equality accepts any LibraryVersion and compares through
 * its getters, so it can match other implementations with the same name and version.
 */
package version;

import javax.annotation.Nonnull;

public final class AutoValueLibraryVersion extends LibraryVersion {
  public final String libraryName;
  public final String version;

  public AutoValueLibraryVersion(String libraryName, String version) {
    // The name is checked before the version, so when both are null the exception names
    // libraryName.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    } else {
      this.libraryName = libraryName;
      if (version == null) {
        throw new NullPointerException("Null version");
      } else {
        this.version = version;
      }
    }
  }

  @Override
  @Nonnull
  public String getLibraryName() {
    return this.libraryName;
  }

  @Override
  @Nonnull
  public String getVersion() {
    return this.version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof LibraryVersion)) {
      return false;
    } else {
      LibraryVersion that = (LibraryVersion)o;
      return this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion());
    }
  }

  @Override
  public int hashCode() {
    // Mixes the name hash with the multiplier 1000003 and XORs in the version hash, so equal name
    // and version pairs always hash alike.
    return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
  }
}
