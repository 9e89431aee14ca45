/*
 * Wraps a java.util.stream.Stream in a StreamSequence and returns it typed as i_2.
 */
package app.reactive;

import dv0.i_2;

import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

public final class StreamConverter {
    @NotNull
    public static final <T> i_2<T> fromStream(@NotNull Stream<T> source) {
        return new StreamSequence<>(source);
    }
}
