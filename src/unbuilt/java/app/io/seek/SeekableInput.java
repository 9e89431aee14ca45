/*
 * Contract for an input with a length, a nullable current position and a suspending seek to a
 * position.
 */
package app.io.seek;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SeekableInput {

    long getLength();

    @Nullable
    Position getPosition();

    @Nullable
    Object seek(@NotNull Position position, long seekCursor, @NotNull Continuation<? super Unit> continuation);
}
