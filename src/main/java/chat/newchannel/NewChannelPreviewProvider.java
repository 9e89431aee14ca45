/*
 * Feeds Compose previews of the new-channel screens with four fixed GroupItem values, in this
 * order: a private message, a populated group, an empty group and a group name step. getCount gets
 * its result by walking that same sequence.
 */
package chat.newchannel;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import chat.model.GroupItem;

import customer.views.CustomerViewData;

import app.chat.ui.ChatMemberViewData;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

/**
 * Provides preview data for the new channel screens: a private message,
 * group chats and a group name step.
 */
@StabilityInferred(parameters = 1)
public final class NewChannelPreviewProvider implements PreviewParameterProvider<GroupItem> {
    public static final int STABLE = 0;

    /**
     * Returns sample GroupItem objects: a private message, a group with selected and chat members,
     * an empty group and a group name step.
     */
    @Override
    @NotNull
    public Sequence<GroupItem> getValues() {
        // Each call builds a new sequence and new objects, so no preview shares state with
        // another. Customer ids 0 to 2 repeat across items, and only the group name step drops the
        // third customer. Chat member ids are strings, not ints. The empty group passes empty
        // lists for all three of its list arguments.
        return SequencesKt.sequenceOf(
            new GroupItem.PrivateMessage(
                "New Message",
                "",
                CollectionsKt.listOf(
                    new CustomerViewData(0, "John Doe", "johndoe", ""),
                    new CustomerViewData(1, "Steve Jobs", "steveapple", ""),
                    new CustomerViewData(2, "George Bush", "georgebush", "")
                ),
                false
            ),
            new GroupItem.Group(
                "New Group",
                "",
                CollectionsKt.listOf(
                    new CustomerViewData(0, "John Doe", "johndoe", ""),
                    new CustomerViewData(1, "Steve Jobs", "steveapple", ""),
                    new CustomerViewData(2, "George Bush", "georgebush", "")
                ),
                true,
                CollectionsKt.emptyList(),
                CollectionsKt.listOf(
                    new ChatMemberViewData("0", "John Doe", "", true),
                    new ChatMemberViewData("1", "George Bush", "", true)
                ),
                false
            ),
            new GroupItem.Group(
                "New Group",
                "",
                CollectionsKt.emptyList(),
                true,
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                false
            ),
            new GroupItem.GroupName(
                "Group Name",
                "",
                CollectionsKt.listOf(
                    new CustomerViewData(0, "John Doe", "johndoe", ""),
                    new CustomerViewData(1, "Steve Jobs", "steveapple", "")
                ),
                false
            )
        );
    }

    @Override
    public int getCount() {
        // Counting rebuilds every value and walks the sequence, so the result always follows edits
        // to getValues. It returns four today, and there is no separate constant to keep in step.
        return SequencesKt.count(getValues());
    }
}
