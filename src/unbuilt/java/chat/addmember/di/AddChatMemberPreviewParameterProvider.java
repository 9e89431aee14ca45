package chat.addmember.di;

import annotations.NeverNull;

import app.chat.ui4.AddChatMemberViewData;

import chat.addmember.state.AddChatMemberUiState;

import customer.views.CustomerViewData;

import flow.FlowFactory;
import flow.ItemFlow;

import lists.EmptyPlaceholder;
import lists.ListFactory;

import preview.InjectProvider;

import stability.InferredStability;

/**
 * Records one parameter for the stability check on this provider.
 */
@InferredStability(parameters = 1)
public final class AddChatMemberPreviewParameterProvider
        implements InjectProvider<AddChatMemberUiState> {

    // Stability flags recorded for this class
    public static final int STABILITY = 0;

    /**
     * Never returns null; the preview tool reads each state in flow order.
     */
    @NeverNull
    @Override
    public ItemFlow<AddChatMemberUiState> values() {
        // Four states in order: a two-item list, an empty list, loading true with an empty list,
        // and the initial state.
        return FlowFactory.of(new AddChatMemberUiState[]{
                new AddChatMemberUiState.Content(
                        new AddChatMemberViewData(
                                "",
                                false,
                                ListFactory.of(new CustomerViewData[]{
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
                                EmptyPlaceholder.INSTANCE,
                                false
                        )
                ),
                new AddChatMemberUiState.Content(
                        new AddChatMemberViewData(
                                "",
                                false,
                                EmptyPlaceholder.INSTANCE,
                                EmptyPlaceholder.INSTANCE,
                                false
                        )
                ),
                new AddChatMemberUiState.Content(
                        new AddChatMemberViewData(
                                "",
                                true,
                                EmptyPlaceholder.INSTANCE,
                                EmptyPlaceholder.INSTANCE,
                                false
                        )
                ),
                AddChatMemberUiState.Initial.INSTANCE
        });
    }
}
