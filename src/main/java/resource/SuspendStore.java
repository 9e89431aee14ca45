/*
 * Describes a keyed store of T items in the Java form of Kotlin suspend functions. Each method
 * takes a Continuation that receives the result and returns Object, which is either that result or
 * the coroutine suspension marker. K is used only as the key type of delete.
 */
package resource;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface SuspendStore<T, K> {

    @Nullable
    Object getAll(@NonNull final Continuation<? super List<? extends T>> continuation);

    /**
     * Resolves to a Flow of PagedResult values rather than a single list.
     */
    @Nullable
    Object observeAll(@NonNull final Continuation<? super Flow<PagedResult<T>>> continuation);

    @Nullable
    Object delete(final K key, @NonNull final Continuation<? super Unit> continuation);

    @Nullable
    Object clear(@NonNull final Continuation<? super Unit> continuation);

    @Nullable
    Object isEmpty(@NonNull final Continuation<? super Boolean> continuation);
}
