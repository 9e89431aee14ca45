/*
 * Combines ProtoOwner and ClassDescriptor into one type, declaring no members of its own.
 */
package app.metadata.providers;

import descriptors.ProtoOwner;

public interface MetadataSource extends ProtoOwner, ClassDescriptor {
}
