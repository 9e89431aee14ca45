package app.metadata.providers;

import contracts.NonNull;
import descriptors.ProtoElement;

public interface NamedElement extends ProtoElement {
    /**
     * Implementations must return a non-null name.
     */
    @NonNull
    String getName();
}
