package app.reactive;

import dv0.i_2;

import java.util.stream.Stream;

import ux0.l_2;

public final class StreamConverter {
    @l_2
    public static final <T> i_2<T> fromStream(@l_2 Stream<T> source) {
        // Wraps the stream as a sequence; a Java stream can be traversed only once.
        return new StreamSequence<>(source);
    }
}
