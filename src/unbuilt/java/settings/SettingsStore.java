package settings;

import base.Unit;

import app.marker.Continuation;

import flow.SessionIdFlow;

import nullness.NotNull;
import nullness.Nullable;

/**
 * Methods taking a continuation are suspend-style and may return a suspension marker instead of
 * Unit.
 */
public interface SettingsStore {
    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    SessionIdFlow<Boolean> observeFlag();

    @Nullable
    Object saveKey(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setFlag(boolean z, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    SessionIdFlow<String> observeKey();
}
