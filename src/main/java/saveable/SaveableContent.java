package saveable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps saveable state for content identified by a key.
 */
public interface SaveableContent {

    /**
     * Removes the state kept for the given [key].
     */
    void removeState(@NotNull Object key);

    /**
     * Shows [content] with the state kept under the given [key].
     */
    @Composable
    void provideContent(@NotNull Object key, @NotNull Function2<? super Composer, ? super Integer, Unit> content,
            @Nullable Composer composer, int changed);

}
