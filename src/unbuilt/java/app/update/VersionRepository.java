package app.update;

import app.versioncheck.VersionCheckResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Public interface for version repository operations.
 */
public interface VersionRepository {
    
    /**
     * Performs a version check.
     * 
     * @param currentVersionCode Current app version code
     * @param force True to force the check
     * @return VersionCheckResult indicating outcome
     */
    @Nullable
    Object checkVersion(int currentVersionCode, boolean force, @NotNull Continuation<? super VersionCheckResult> continuation);
    
    /**
     * Refreshes internal state.
     */
    @Nullable
    Object refresh(@NotNull Continuation<? super Unit> continuation);
}
