/*
 * Marker interface extending ProtoBase without adding any members of its own.
 */
package app.metadata.providers;

import descriptors.ProtoBase;

public interface MetadataMarker extends ProtoBase {
}
