/*
 * Empty interface with no members, restricted by RestrictTo to its library group.
 */
package bb;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface a_2 {}
