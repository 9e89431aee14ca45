package app.chat.chooser;

import com.evsara.admin.R;

import chatmodel.ChatChooserState;
import chatmodel.ChatItem;

import preview.InjectProvider;

import host.HostType;

import stability.StabilityInferred;

import menu.MenuItemContent;

import flow.FlowFactory;
import flow.ItemFlow;

import annotations.NonNull;

import collections.ListFactory;

/**
 * Marks the provider as stable for Compose, so previews may skip recomposition when it is passed
 * unchanged.
 */
@StabilityInferred(
   parameters = 1
)
public final class ChatMessagesPreviewProvider implements InjectProvider<ChatChooserState> {
   public static final int $stable = 0;

   @Override
   @NonNull
   public ItemFlow<ChatChooserState> getValues() {
      // Supplies one populated state with three chat items and one empty state, so a preview
      // renders both the list layout and the empty layout.
      return FlowFactory.of(new ChatChooserState[]{new ChatChooserState.Content(ListFactory.listOf(new ChatItem[]{new ChatItem.FacilityItem(HostType.FACILITY, 1, new MenuItemContent(R.drawable.chat, "Course Messages", null, 4, null)), new ChatItem.AggregatorItem(HostType.AGGREGATOR, 2, new MenuItemContent(R.drawable.chat, "Myrtle Beach Messages", null, 4, null), 1), new ChatItem.AggregatorItem(HostType.AGGREGATOR, 3, new MenuItemContent(R.drawable.chat, "Maple Ridge Links Messages", null, 4, null), 2)})), ChatChooserState.Empty.INSTANCE});
   }
}
