package saveable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Allows converting from and to saveable data.
 *
 * @param <Original> Original data type
 * @param <Saveable> Saveable data type
 */
public interface SaveableConverter<Original, Saveable> {
    /**
     * canBeSaved lets the converter check values before returning them. The result may be null.
     */
    @Nullable
    Saveable save(@NotNull CanBeSaved canBeSaved, Original original);

    /**
     * The result may be null even for a non-null input.
     */
    @Nullable
    Original restore(@NotNull Saveable saveable);
}
