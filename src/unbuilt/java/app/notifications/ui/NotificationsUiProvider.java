/*
 * Supplies sample NotificationsState values for Compose previews, which render once for each value
 * the sequence yields. getValues returns three states in order: a loaded state carrying a fixed
 * list of items, then the idle and reset singletons. The list mixes date headers, divider
 * singletons and BuddyItemType entries that differ in their optional texts, boolean flag and
 * action, either a message action or the shared link action.
 */
package app.notifications.ui;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import app.buddy.BuddyItem;
import app.buddy.NotificationsState;
import app.texts.AnnotatedTextViewData;

@StabilityInferred(parameters = 1)
public final class NotificationsUiProvider implements PreviewParameterProvider<NotificationsState> {

    /**
     * Each call builds a new loaded state and list; only the INSTANCE objects are shared between
     * calls.
     */
    @NotNull
    @Override
    public Sequence<NotificationsState> getValues() {
        // In list order: a date header, entries 1 to 3 separated by dividers, a second header,
        // then entries 4 and 5 with no divider between them. Entry 5 alone passes a non-null
        // second argument to AnnotatedTextViewData, a substring of its text.
        return SequencesKt.sequenceOf(new NotificationsState.NotificationsLoaded(CollectionsKt.listOf(
                new BuddyItem.DateItem("Thu, 14 Jan"),
                new BuddyItem.BuddyItemType(1,
                        new AnnotatedTextViewData("John Doe wants to be your buddy", null),
                        null,
                        false,
                        new BuddyItem.BuddyItemType.Action.MessageAction(""),
                        null),
                BuddyItem.Divider.INSTANCE,
                new BuddyItem.BuddyItemType(2,
                        new AnnotatedTextViewData("John sent you BrasaVio", null),
                        "You received $200 BrasaVio from your friend.",
                        false,
                        BuddyItem.BuddyItemType.Action.LinkAction.INSTANCE,
                        "Reload BrasaVio"),
                BuddyItem.Divider.INSTANCE,
                new BuddyItem.BuddyItemType(3,
                        new AnnotatedTextViewData("Cedar Hollow Promotion", null),
                        "Get 20% off if you book today one of our tee times",
                        true,
                        BuddyItem.BuddyItemType.Action.LinkAction.INSTANCE,
                        null),
                new BuddyItem.DateItem("Wed, 13 Jan"),
                new BuddyItem.BuddyItemType(4,
                        new AnnotatedTextViewData("Received a Bonus", null),
                        "Cedar Hollow sent you a discount code, check it here",
                        true,
                        BuddyItem.BuddyItemType.Action.LinkAction.INSTANCE,
                        null),
                new BuddyItem.BuddyItemType(5,
                        new AnnotatedTextViewData("John Doe commented on your post", "John Doe"),
                        null,
                        true,
                        new BuddyItem.BuddyItemType.Action.MessageAction(""),
                        null)
        )), NotificationsState.NotificationsIdle.INSTANCE,
                NotificationsState.NotificationsReset.INSTANCE);
    }
}
