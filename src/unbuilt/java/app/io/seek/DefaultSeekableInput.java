/*
 * Implements SeekableInput with a seek that does nothing, completing at once without suspending
 * and leaving position unchanged. The reported length is a value captured once at construction,
 * and the position is whatever was last assigned to the public field, null at first.
 */
package app.io.seek;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DefaultSeekableInput implements SeekableInput {

    public static final int OBJECT_SIZE = 8;

    public final long creationTime;
    @Nullable
    public Position position;

    public DefaultSeekableInput() {
        this.creationTime = s2.f_2.c();
    }

    @Override
    public @Nullable Object seek(@NotNull Position position, long seekCursor, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public long getLength() {
        return creationTime;
    }

    @Nullable
    @Override
    public Position getPosition() {
        return position;
    }
}
