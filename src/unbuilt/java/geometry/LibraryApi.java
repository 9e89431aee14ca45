package geometry;

import androidx.annotation.RestrictTo;

/**
 * Marker interface restricted to library use.
 */
@RestrictTo(RestrictTo.LibraryGroupType.LIBRARY)
public interface LibraryApi {
}
