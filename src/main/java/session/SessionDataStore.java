package session;

import kotlinx.coroutines.flow.Flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Setters and clearSession take their continuation last and return a nullable Object; each stored value
 * also has an observe method.
 */
public interface SessionDataStore {
    @Nullable
    Object clearSession(@NonNull Continuation<? super Unit> continuation);

    @NonNull
    Flow<String> observeToken();

    @NonNull
    Flow<String> observeRefreshToken();

    /**
     * Login step, sync version and cart count are plain ints here, yet their observe methods emit
     * boxed Integer values.
     */
    @Nullable
    Object setLoginStep(int step, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object setSyncVersion(int version, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    Flow<Integer> observeLoginStep();

    @Nullable
    Object setLastCartCount(int count, @NonNull Continuation<? super Unit> continuation);

    /**
     * Token and refresh token must be non-null to be stored.
     */
    @Nullable
    Object setToken(@NonNull String token, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    Flow<Integer> observeSyncVersion();

    @Nullable
    Object setRefreshToken(@NonNull String refreshToken, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    Flow<Integer> observeCartCount();

    /**
     * The host (facility, aggregator or feed) the admin last worked on; sessionIdFlow emits it.
     */
    @Nullable
    Object setLastUsedHostId(int hostId, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    Flow<Integer> getSessionIdFlow();
}
