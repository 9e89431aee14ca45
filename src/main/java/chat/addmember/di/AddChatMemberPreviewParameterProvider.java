/*
 * Supplies four fixed add-member screen states for Compose previews: three Loaded states built
 * from AddChatMemberViewData, then the Loading singleton. getValues builds a new sequence on each
 * call, and getCount counts that sequence by calling getValues again, so the count follows
 * whatever getValues returns without being kept in step by hand.
 */
package chat.addmember.di;

import org.jetbrains.annotations.NotNull;

import app.chat.ui4.AddChatMemberViewData;

import chat.addmember.model.AddChatMemberUiState;

import customer.views.CustomerViewData;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AddChatMemberPreviewParameterProvider
        implements PreviewParameterProvider<AddChatMemberUiState> {

    // Stability flags recorded for this class
    public static final int STABILITY = 0;

    /**
     * Every call creates new Loaded and view-data objects, while the last entry is the shared
     * Loading singleton, so two calls give equal-looking but distinct Loaded instances.
     */
    @NotNull
    @Override
    public Sequence<AddChatMemberUiState> getValues() {
        // The states come in this order: a loaded list with two sample customers (ids 0 and 1), a
        // loaded empty list, an empty list with the second constructor flag set to true, and last
        // the Loading state. The first string, the second list and the last flag are the same in
        // all three Loaded cases, so they differ only in the customer list and that second
        // argument.
        return SequencesKt.sequenceOf(new AddChatMemberUiState[]{
                new AddChatMemberUiState.Loaded(
                        new AddChatMemberViewData(
                                "",
                                false,
                                ArraysKt.asList(new CustomerViewData[]{
                                        new CustomerViewData(
                                                0,
                                                "John Doe",
                                                "johndoe",
                                                ""
                                        ),
                                        new CustomerViewData(
                                                1,
                                                "Steve Jobs",
                                                "steveapple",
                                                ""
                                        )
                                }),
                                CollectionsKt.emptyList(),
                                false
                        )
                ),
                new AddChatMemberUiState.Loaded(
                        new AddChatMemberViewData(
                                "",
                                false,
                                CollectionsKt.emptyList(),
                                CollectionsKt.emptyList(),
                                false
                        )
                ),
                new AddChatMemberUiState.Loaded(
                        new AddChatMemberViewData(
                                "",
                                true,
                                CollectionsKt.emptyList(),
                                CollectionsKt.emptyList(),
                                false
                        )
                ),
                AddChatMemberUiState.Loading.INSTANCE
        });
    }

    @Override
    public int getCount() {
        // Walks a freshly built sequence to the end and counts its elements; with the four states
        // above this returns 4, so adding or removing a state in getValues needs no change here.
        return SequencesKt.count(getValues());
    }
}
