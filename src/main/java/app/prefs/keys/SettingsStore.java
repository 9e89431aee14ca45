/*
 * Kotlin suspend API, seen from Java, for a store of five settings: token, timestamp, counter,
 * locale and version. Each setting has a Flow to observe and a setter, and the store adds load,
 * sync, clear and reset operations. Every suspending method takes a Continuation as its last
 * parameter and returns Object, which is either the result or the coroutine suspension marker.
 */
package app.prefs.keys;

import kotlinx.coroutines.flow.Flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SettingsStore {

    /**
     * Flow of [Token]
     */
    @NonNull Flow<String> observeToken();

    /**
     * Change token
     */
    @Nullable Object setToken(@NonNull String token, @NonNull Continuation<? super Unit> continuation);


    /**
     * Flow of [Timestamp]
     */
    @NonNull Flow<Long> observeTimestamp();

    /**
     * Change timestamp
     */
    @Nullable Object setTimestamp(long timestamp, @NonNull Continuation<? super Unit> continuation);


    /**
     * Flow of [Counter]
     */
    @NonNull Flow<Integer> observeCounter();

    /**
     * Change counter
     */
    @Nullable Object setCounter(int counter, @NonNull Continuation<? super Unit> continuation);


    /**
     * Flow of [Locale]
     */
    @NonNull Flow<String> observeLocale();

    /**
     * Change Locale
     */
    @Nullable Object setLocale(@NonNull String locale, @NonNull Continuation<? super Unit> continuation);


    /**
     * Flow of [Version]
     */
    @NonNull Flow<Integer> observeVersion();

    /**
     * Change [Version]
     */
    @Nullable Object setVersion(int newVersion, @NonNull Continuation<? super Unit> continuation);


    /**
     * Suspends like the setters, so Java callers must supply a Continuation and treat the returned
     * Object as either the result or the suspension marker.
     */
    @Nullable Object load(@NonNull Continuation<? super Unit> continuation);

    @Nullable Object sync(@NonNull Continuation<? super Unit> continuation);

    @Nullable Object clear(@NonNull Continuation<? super Unit> continuation);

    /**
     * Sits beside clear as a separate operation; the shown code does not say how the two differ.
     */
    @Nullable Object reset(@NonNull Continuation<? super Unit> continuation);

}
