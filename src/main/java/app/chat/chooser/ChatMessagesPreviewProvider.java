/*
 * Feeds chat chooser previews with two states. The first is a Content state that lists one
 * facility item and two aggregator items. The second is the shared Empty instance. With both, the
 * filled list and the empty screen can each be previewed.
 */
package app.chat.chooser;

import com.evsara.admin.R;

import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserState;
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatItem;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import host.HostType;

import androidx.compose.runtime.internal.StabilityInferred;

import menu.MenuItemContent;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

@StabilityInferred(
   parameters = 1
)
public final class ChatMessagesPreviewProvider implements PreviewParameterProvider<ChatChooserState> {
   public static final int $stable = 0;

   @Override
   @NotNull
   public Sequence<ChatChooserState> getValues() {
      // The three items have the distinct ids 1, 2 and 3, and all use the same chat drawable with
      // a null third MenuItemContent argument. Only the aggregator items take the extra trailing
      // int, here 1 and 2.
      return SequencesKt.sequenceOf(new ChatChooserState[]{new ChatChooserState.Content(CollectionsKt.listOf(new ChatItem[]{new ChatItem.FacilityItem(HostType.FACILITY, 1, new MenuItemContent(R.drawable.chat, "Course Messages", null)), new ChatItem.AggregatorItem(HostType.AGGREGATOR, 2, new MenuItemContent(R.drawable.chat, "Myrtle Beach Messages", null), 1), new ChatItem.AggregatorItem(HostType.AGGREGATOR, 3, new MenuItemContent(R.drawable.chat, "Maple Ridge Links Messages", null), 2)})), ChatChooserState.Empty.INSTANCE});
   }
}
