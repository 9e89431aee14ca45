package version;

import cm.d_2;
import cm.g_2;

/**
 * Builds HeartbeatInfoImpl from the container for the registration in component().
 */
public final class VersionInfoFactory implements g_2 {
  public VersionInfoFactory() {}

  @Override
  public Object a(d_2 container) {
    return HeartbeatInfoImpl.createFromContainer(container);
  }
}
