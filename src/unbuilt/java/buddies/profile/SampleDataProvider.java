/*
 * Supplies preview parameter values as a sequence of three SampleGroup entries, built fresh on
 * each call. The first group holds eleven items with ids 0 through 10, and the second holds an
 * empty list. The third slot is null, so previews also get an empty group and a missing one.
 */
package buddies.profile;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import sample.SampleGroup;
import sample.SampleItem;

@StabilityInferred(parameters = 1)
public final class SampleDataProvider implements PreviewParameterProvider<SampleGroup> {
    public static final int $stable = 0;

    @Override
    @NotNull
    public Sequence<SampleGroup> getValues() {
        SampleGroup[] groups = new SampleGroup[3];
        SampleItem[] items = new SampleItem[11];
        // Some display names contain a line break, and every item has an empty third argument. The
        // first five items pass false and the last six pass true.
        items[0] = new SampleItem(0, "George\nBush", "", false);
        items[1] = new SampleItem(1, "Mark\nZuckerberg", "", false);
        items[2] = new SampleItem(2, "Bill\nClinton", "", false);
        items[3] = new SampleItem(3, "Barack\nObama", "", false);
        items[4] = new SampleItem(4, "George\nClooney", "", false);
        items[5] = new SampleItem(5, "Steve\nJobs", "", true);
        items[6] = new SampleItem(6, "Dwayne\nJohnson", "", true);
        items[7] = new SampleItem(7, "Madonna", "", true);
        items[8] = new SampleItem(8, "Mark Twain", "", true);
        items[9] = new SampleItem(9, "Bill Gates", "", true);
        items[10] = new SampleItem(10, "Warren Buffet", "", true);
        List<SampleItem> famousPeople = CollectionsKt.listOf(items);
        // The first group passes 7 and true together with all eleven items.
        groups[0] = new SampleGroup(7, true, famousPeople);
        EmptyList emptyList = EmptyList.INSTANCE;
        groups[1] = new SampleGroup(0, false, emptyList);
        groups[2] = null;
        return SequencesKt.sequenceOf(groups);
    }
}
