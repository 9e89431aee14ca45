/*
 * Contract for a color space that builds, describes and converts colors of type T.
 */
package color;

import org.jetbrains.annotations.NotNull;
import java.util.List;

public interface ColorSpace<T extends Style> {
    @NotNull T fromComponents(@NotNull float[] components);

    @NotNull List<NamedOption> getComponents();

    @NotNull String getName();

    @NotNull T convert(@NotNull Style target);
}
