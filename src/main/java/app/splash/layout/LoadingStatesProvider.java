/*
 * Supplies Compose preview tooling with two LoadingState samples in order: a Loading state
 * carrying a sample message, then the shared Hidden instance, so a preview bound to this provider
 * renders once for each state.
 */
package app.splash.layout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import app.spin.option.LoadingState;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LoadingStatesProvider implements PreviewParameterProvider<LoadingState> {

    public static final int STABILITY = 0;

    @NotNull
    @Override
    public Sequence<LoadingState> getValues() {
        return SequencesKt.<LoadingState>sequenceOf(
                new LoadingState.Loading("Teeing up your data...sit tight!"),
                LoadingState.Hidden.INSTANCE
        );
    }

}
