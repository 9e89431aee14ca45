package session;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Setters and clear take their continuation last and return a nullable Object; each stored value
 * also has an observe method.
 */
public interface SessionDataStore {
    @Nullable
    Object clear(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<String> observeToken();

    @NotNull
    Flow<String> observeRefreshToken();

    /**
     * Login step, sync version and cart count are plain ints here, yet their observe methods emit
     * boxed Integer values.
     */
    @Nullable
    Object setLoginStep(int step, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setSyncVersion(int version, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<Integer> observeLoginStep();

    @Nullable
    Object setCartCount(int count, @NotNull Continuation<? super Unit> continuation);

    /**
     * Token and refresh token must be non-null to be stored.
     */
    @Nullable
    Object setToken(@NotNull String token, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<Integer> observeSyncVersion();

    @Nullable
    Object setRefreshToken(@NotNull String refreshToken, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<Integer> observeCartCount();
}
