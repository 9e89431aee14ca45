package geometry;

import annotation.LibraryGroup;

/**
 * Marker interface restricted to library use.
 */
@LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY)
public interface LibraryApi {
}
