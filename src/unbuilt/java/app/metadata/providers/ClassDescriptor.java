/*
 * Read-only view combining ProtoContainer and MetadataMarker that exposes member names, a type
 * table and version requirements, all declared non-null, plus an enum entry that may be null.
 */
package app.metadata.providers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import resolve.NameResolver;
import resolve.VersionRequirements;
import descriptors.ProtoContainer;
import tables.TypeTableData;

public interface ClassDescriptor extends ProtoContainer, MetadataMarker {
    @NotNull
    NameResolver getMemberNames();

    @Nullable
    NamedElement getEnumEntry();

    @NotNull
    TypeTableData getTypeTable();

    @NotNull
    VersionRequirements getVersionRequirements();
}
