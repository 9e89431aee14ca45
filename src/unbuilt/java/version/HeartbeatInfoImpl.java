package version;

import cm.c_2;
import cm.d_2;
import cm.r_2;

import java.util.Iterator;
import java.util.Set;

public class HeartbeatInfoImpl implements HeartbeatInfo {
  public final HeartbeatStore store;
  public final String userAgent;

  public static c_2<HeartbeatInfo> component() {
    return c_2.h(HeartbeatInfo.class).b(r_2.q(LibraryVersion.class)).f(new VersionInfoFactory()).d();
  }

  /**
   * Gives name/version pairs separated by single spaces, for example {a 1.0, b 2.1} becomes "a/1.0
   * b/2.1". An empty set gives "". Pair order follows the set's iterator.
   */
  public static String joinVersions(Set<LibraryVersion> versions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iter = versions.iterator();

    while(iter.hasNext()) {
      LibraryVersion version = iter.next();
      sb.append(version.getLibraryName());
      sb.append('/');
      sb.append(version.getVersion());
      if (iter.hasNext()) {
        sb.append(' ');
      }
    }

    return sb.toString();
  }

  @Override
  public String getUserAgent() {
    Set<LibraryVersion> heartbeatEntries = this.store.getEntries();
    // The fixed agent is extended by versions added to the store later. An empty store adds no
    // trailing space.
    return heartbeatEntries.isEmpty() ? this.userAgent : this.userAgent + ' ' + joinVersions(heartbeatEntries);
  }

  public static HeartbeatInfo create(d_2 container) {
    return createFromContainer(container);
  }

  public static HeartbeatInfo createFromContainer(d_2 container) {
    // Takes every LibraryVersion in the container, read once at creation.
    return new HeartbeatInfoImpl(container.e(LibraryVersion.class), HeartbeatStore.getInstance());
  }

  public HeartbeatInfoImpl(Set<LibraryVersion> versions, HeartbeatStore store) {
    this.userAgent = joinVersions(versions);
    this.store = store;
  }
}
