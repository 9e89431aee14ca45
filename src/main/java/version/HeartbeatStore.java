/*
 * Process-wide singleton holding the set of library versions added at runtime. getInstance uses
 * double-checked locking on a volatile field so that one instance is created, and reads and writes
 * of the set lock on the set itself.
 */
package version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HeartbeatStore {
  public final Set<LibraryVersion> entries = new HashSet<>();
  public static volatile HeartbeatStore instance;

  public static HeartbeatStore getInstance() {
    if (instance == null) {
      synchronized(HeartbeatStore.class) {
        if (instance == null) {
          instance = new HeartbeatStore();
        }
      }
    }

    return instance;
  }

  public Set<LibraryVersion> getEntries() {
    synchronized(this.entries) {
      // Returns a read-only view rather than a copy, so versions added later show through it.
      return Collections.unmodifiableSet(this.entries);
    }
  }

  public void addVersion(String libraryName, String version) {
    synchronized(this.entries) {
      // Duplicates collapse because equality is by name and version; a null argument throws before
      // anything is added.
      this.entries.add(new AutoValueLibraryVersion(libraryName, version));
    }
  }
}
