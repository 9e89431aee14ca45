/*
 * Builds a user-agent string of space-separated name/version tokens from the LibraryVersion set
 * that a Firebase component container provides. The constructor joins that set once and keeps the
 * result. Each getUserAgent call then appends whatever versions the shared HeartbeatStore
 * singleton holds at that moment. component() registers VersionInfoFactory, which leads back to
 * createFromContainer.
 */
package version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class HeartbeatInfoImpl implements HeartbeatInfo {
  public final HeartbeatStore store;
  public final String userAgent;

  /**
   * Declares a dependency on the whole LibraryVersion set, so the container can supply every
   * registered version to the factory.
   */
  public static Component<HeartbeatInfo> component() {
    return Component.builder(HeartbeatInfo.class).add(Dependency.setOf(LibraryVersion.class)).factory(new VersionInfoFactory()).build();
  }

  public static String joinVersions(Set<LibraryVersion> versions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iter = versions.iterator();

    // For a set holding a/1 and b/2 this yields "a/1 b/2", ordered by the set's iterator; an empty
    // set gives an empty string.
    while(iter.hasNext()) {
      LibraryVersion version = iter.next();
      sb.append(version.getLibraryName());
      sb.append('/');
      sb.append(version.getVersion());
      // The space goes only between tokens, so the result has no trailing space.
      if (iter.hasNext()) {
        sb.append(' ');
      }
    }

    return sb.toString();
  }

  @Override
  public String getUserAgent() {
    Set<LibraryVersion> heartbeatEntries = this.store.getEntries();
    // The join is skipped when the store is empty, which avoids a trailing space; if the base
    // agent is empty but the store is not, the result starts with a space.
    return heartbeatEntries.isEmpty() ? this.userAgent : this.userAgent + ' ' + joinVersions(heartbeatEntries);
  }

  public static HeartbeatInfo create(ComponentContainer container) {
    return createFromContainer(container);
  }

  public static HeartbeatInfo createFromContainer(ComponentContainer container) {
    return new HeartbeatInfoImpl(container.setOf(LibraryVersion.class), HeartbeatStore.getInstance());
  }

  public HeartbeatInfoImpl(Set<LibraryVersion> versions, HeartbeatStore store) {
    this.userAgent = joinVersions(versions);
    this.store = store;
  }
}
