/*
 * Component factory that HeartbeatInfoImpl.component() registers for HeartbeatInfo; it hands the
 * container to createFromContainer, which reads the LibraryVersion set and the shared
 * HeartbeatStore.
 */
package version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class VersionInfoFactory implements ComponentFactory<HeartbeatInfo> {
  public VersionInfoFactory() {}

  @Override
  public HeartbeatInfo create(ComponentContainer container) {
    return HeartbeatInfoImpl.createFromContainer(container);
  }
}
