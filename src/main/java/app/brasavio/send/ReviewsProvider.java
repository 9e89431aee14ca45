/*
 * Supplies sample send screen states to Compose previews, which render the annotated composable
 * once for each value the sequence yields.
 */
package app.brasavio.send;

import app.payment.send.SendScreenState;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import fielddata.ActionUrl;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;

// Fixed sample send screen states.
@StabilityInferred(parameters = 1)
public final class ReviewsProvider implements PreviewParameterProvider<SendScreenState> {
    public static final int STABILITY = 0;

    @Override
    @NotNull
    public Sequence<SendScreenState> getValues() {
        // Three states in order: a filled form with a handle and last flag false, the same form
        // with a null handle and last flag true, then the shared empty default.
        return SequencesKt.sequenceOf(new SendScreenState[]{new SendScreenState.Data("John Doe", "@johndoe", "", "$500", new ActionUrl("$30"), "", "$30", true, false), new SendScreenState.Data("John Doe", null, "", "$500", new ActionUrl("$30"), "", "$30", true, true), SendScreenState.EmptySendState.Companion.getDEFAULT()});
    }
}
