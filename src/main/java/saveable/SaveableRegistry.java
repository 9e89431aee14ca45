package saveable;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contains, saves and restores objects.
 */
public interface SaveableRegistry {

    /**
     * Returns true if the provided [value] can be stored with the registry.
     */
    boolean canBeSaved(@NotNull Object value);

    /**
     * Registers a [valueProvider] under the given [key].
     *
     * @param key used to match the saved value on restore.
     * @param valueProvider supplies the value to save
     */
    @NotNull
    Entry registerProvider(@NotNull String key, @NotNull Function0<? extends Object> valueProvider);

    /**
     * Returns the saved content, grouped by key.
     */
    @NotNull
    Map<String, List<Object>> saveAll();

    /**
     * Returns the value associated with the given key.
     */
    @Nullable
    Object consumeRestored(@NotNull String key);


    /**
     * An entry which can be used to unregister a value provider.
     */
    interface Entry {

        /**
         * Unregister previously registered provider.
         */
        void unregister();
    }

}
