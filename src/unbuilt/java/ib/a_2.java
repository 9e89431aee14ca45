/*
 * Library-restricted interface of three key-based methods, with every key and value parameter
 * annotated non-null.
 */
package ib;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import za.j_2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface a_2 {

    public void d(@NonNull String key, @NonNull j_2 value);

    public boolean c(@NonNull String key);

    public void a(@NonNull String key);
}
