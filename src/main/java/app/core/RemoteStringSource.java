/*
 * Exposes three string Flows for title, subtitle and details, plus load and clear. Those two take
 * a Continuation and return Object, as Kotlin suspend functions do when seen from Java.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteStringSource {
    @Nullable
    Object load(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<String> observeTitle();

    @NotNull
    Flow<String> observeSubtitle();

    @Nullable
    Object clear(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<String> observeDetails();
}
