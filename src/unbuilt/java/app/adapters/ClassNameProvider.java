/*
 * Adapts ClassFileUtils.name to Function1; a non-Class argument throws ClassCastException.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

public final class ClassNameProvider implements Function1 {

    @Override
    public final Object invoke(Object o) {
        return ClassFileUtils.name((Class<?>) o);
    }
}
