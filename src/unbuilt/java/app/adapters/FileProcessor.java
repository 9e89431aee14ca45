/*
 * Adapts ClassFileUtils.process to Function1; an argument that is not a File throws
 * ClassCastException.
 */
package app.adapters;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileProcessor implements Function1 {

    @Override
    public final Object invoke(Object o) {
        return ClassFileUtils.process((File)o);
    }
}
