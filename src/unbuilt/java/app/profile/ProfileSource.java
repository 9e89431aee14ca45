/*
 * Single suspending fetch of a SpinConfig; the Object return carries either the result or a
 * suspension marker.
 */
package app.profile;

import app.spin.SpinConfig;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProfileSource {
    
    /**
     * Fetches the {@link SpinConfig}.
     */
    @Nullable
    Object fetch(@NotNull Continuation<? super SpinConfig> continuation);
}
