package session;

import flow.SessionIdFlow;

import contracts.NonNull;
import contracts.Nullable;

import app.marker.Continuation;

import core.Unit;

/**
 * Setters and clear take their continuation last and return a nullable Object; each stored value
 * also has an observe method.
 */
public interface SessionDataStore {
    @Nullable
    Object clear(@NonNull Continuation<? super Unit> continuation);

    @NonNull
    SessionIdFlow<String> observeToken();

    @NonNull
    SessionIdFlow<String> observeRefreshToken();

    /**
     * Login step, sync version and cart count are plain ints here, yet their observe methods emit
     * boxed Integer values.
     */
    @Nullable
    Object setLoginStep(int step, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object setSyncVersion(int version, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    SessionIdFlow<Integer> observeLoginStep();

    @Nullable
    Object setCartCount(int count, @NonNull Continuation<? super Unit> continuation);

    /**
     * Token and refresh token must be non-null to be stored.
     */
    @Nullable
    Object setToken(@NonNull String token, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    SessionIdFlow<Integer> observeSyncVersion();

    @Nullable
    Object setRefreshToken(@NonNull String refreshToken, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    SessionIdFlow<Integer> observeCartCount();
}
