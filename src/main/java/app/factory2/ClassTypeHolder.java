/*
 * Holds one shared FqName for java.lang.Class, exposed both as a public constant and through a
 * static getter.
 */
package app.factory2;

import androidx.annotation.NonNull;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ClassTypeHolder {
    @NonNull
    public static final FqName CLASS_TYPE = new FqName("java.lang.Class");

    public static final FqName getClassType() {
        return CLASS_TYPE;
    }
}
