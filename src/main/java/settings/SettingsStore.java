/*
 * A store for one boolean flag and one string key. Each is read as a kotlinx Flow and written
 * through a method that takes a Kotlin Continuation, and clearAll takes one as well.
 */
package settings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingsStore {
    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<Boolean> observeFlag();

    @Nullable
    Object saveKey(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setFlag(boolean z, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<String> observeKey();
}
