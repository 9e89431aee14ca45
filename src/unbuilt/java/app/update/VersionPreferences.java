package app.update;

import app.versionflow.VersionData;
import app.versionflow.VersionFlow;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VersionPreferences {
    
    /**
     * Retrieves the stored app version code.
     */
    @Nullable
    Object fetchVersionCode(@NotNull Continuation<? super Result<Integer>> continuation);
    
    /**
     * A synchronous check, so it can be called without a coroutine.
     */
    boolean hasPending(@NotNull VersionFlow<VersionData> versionFlow);
    
    @Nullable
    Object save(@NotNull VersionFlow<VersionData> versionFlow, @NotNull Continuation<? super Unit> continuation);
}
