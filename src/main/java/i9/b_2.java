/*
 * Empty interface, restricted by @RestrictTo to use within its own library.
 */
package i9;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface b_2 {
}
