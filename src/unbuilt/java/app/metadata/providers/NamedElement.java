/*
 * ProtoElement that also exposes a name, declared never to be null.
 */
package app.metadata.providers;

import org.jetbrains.annotations.NotNull;
import descriptors.ProtoElement;

public interface NamedElement extends ProtoElement {
    @NotNull
    String getName();
}
