/*
 * Feeds Compose previews of the driving ranges page with sample list states. Each state is
 * rendered as a separate preview.
 */
package app.di.drivingranges;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.ui.models.SolriNoItemViewData;
import app.ui.models.ListState;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the list states for the driving ranges page
 */
@StabilityInferred(
    parameters = 1
)
public final class FlagListProvider implements PreviewParameterProvider<ListState> {
  public static final int VERSION = 0;

  @Override
  @NotNull
  public Sequence<ListState> getValues() {
    // Yields two states in this order. The first is a Data list of three sample flags whose third
    // entry has a null color, so the colorless case is shown. The second is the Empty state.
    return SequencesKt.sequenceOf(new ListState[] {
            new ListState.Data(CollectionsKt.listOf(new SolriNoItemViewData[] {
            new SolriNoItemViewData(0, "Red Flag", 0xFFD80F0FL),
                    new SolriNoItemViewData(1, "Green Flag", 0xFF14B253L),
                    new SolriNoItemViewData(2, "No Color Flag", null)
            })), ListState.Empty.INSTANCE
    });
  }
}
