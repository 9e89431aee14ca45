package saveable;

import org.jetbrains.annotations.NotNull;

/**
 * Allows to check if we can save a certain type of object.
 */
public interface CanBeSaved {
    /**
     * Reports whether the value can be stored by the implementing saver.
     */
    boolean canSave(@NotNull Object value);
}
