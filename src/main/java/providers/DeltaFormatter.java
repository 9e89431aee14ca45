/*
 * Formats a hole score against par as a signed difference string.
 */
package providers;

import androidx.compose.runtime.internal.StabilityInferred;
import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DeltaFormatter {

    public static final int STABILITY = 0;

    @Inject
    public DeltaFormatter() {
    }

    @NotNull
    public final String formatDelta(int holeScore, int par) {
        int delta = holeScore - par;
        // A positive delta gets a plus sign, zero shows a dash, and a negative delta keeps its
        // minus: 5 on par 4 gives "+1", and 3 gives "-1".
        return delta > 0 ? "+".concat(String.valueOf(delta)) : (delta == 0 ? "-" : String.valueOf(delta));
    }
}
