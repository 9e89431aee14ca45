package paint;

import annotation.LibraryGroup;

/**
 * Marker interface with no members. It exists only to carry the library-group annotation.
 */
@LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY)
public interface LibraryApi {
}
