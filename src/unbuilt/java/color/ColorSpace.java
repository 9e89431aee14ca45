package color;

import contracts.NonNull;
import java.util.List;

/**
 * T is the Style type this space builds and converts into.
 */
public interface ColorSpace<T extends Style> {
    @NonNull T fromComponents(@NonNull float[] components);

    @NonNull List<NamedOption> getComponents();

    @NonNull String getName();

    @NonNull T convert(@NonNull Style target);
}
