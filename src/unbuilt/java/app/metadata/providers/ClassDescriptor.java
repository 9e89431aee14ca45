package app.metadata.providers;

import contracts.NonNull;
import contracts.Nullable;
import resolve.NameResolver;
import resolve.VersionRequirements;
import descriptors.ProtoContainer;
import tables.TypeTableData;

public interface ClassDescriptor extends ProtoContainer, MetadataMarker {
    @NonNull
    NameResolver getMemberNames();

    /**
     * The only getter here that may return null; callers must handle a missing entry.
     */
    @Nullable
    NamedElement getEnumEntry();

    @NonNull
    TypeTableData getTypeTable();

    @NonNull
    VersionRequirements getVersionRequirements();
}
