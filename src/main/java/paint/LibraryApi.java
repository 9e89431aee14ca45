/*
 * Empty interface whose use is restricted to its own library.
 */
package paint;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryApi {
}
