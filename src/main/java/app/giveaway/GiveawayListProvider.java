/*
 * Supplies Compose previews with three GiveawaySelectionState values in this order: a loaded list
 * of four giveaway items, the initial state and the empty state.
 */
package app.giveaway;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import selection.GiveawayItem;
import selection.GiveawaySelectionState;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 1)
public final class GiveawayListProvider implements PreviewParameterProvider<GiveawaySelectionState> {
    // Compose stability marker.
    public static final int STABILITY = 0;

    @NotNull
    @Override
    public Sequence<GiveawaySelectionState> getValues() {
        // The Loaded state takes the four-item list followed by 1 and true; Compose renders one
        // preview per element of this sequence, so adding a state here adds a preview.
        return SequencesKt.sequenceOf(new GiveawaySelectionState[]{
            new GiveawaySelectionState.Loaded(CollectionsKt.listOf(new GiveawayItem[]{
                new GiveawayItem(1,"Giveaway 1", ""),
                new GiveawayItem(2,"Giveaway 2", ""),
                new GiveawayItem(3,"Giveaway 3", ""),
                new GiveawayItem(4,"Giveaway 4", "")
            }), 1, true),
            GiveawaySelectionState.Initial.INSTANCE,
            GiveawaySelectionState.Empty.INSTANCE
        });
    }
}
