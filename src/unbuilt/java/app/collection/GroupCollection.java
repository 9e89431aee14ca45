/*
 * Manages Analytics items, built by the EndRoundData controller from Round values, in named
 * buckets, and forwards the controller's group-change callback to whatever listener the item's
 * bucket has set. This object is handed to the controller in onAttached, which the base class runs
 * later on the main thread; removing an item from its bucket disposes it.
 */
package app.collection;

import androidx.annotation.NonNull;
import app.model.Analytics;
import app.model.Round;
import streetview.EndRoundData;

import java.util.Collection;
import java.util.Iterator;

public class GroupCollection extends ItemCollectionManager<Analytics, GroupCollection.GroupBucket> implements EndRoundData.GroupListener {
    public GroupCollection(@NonNull EndRoundData endRoundData) {
        super(endRoundData);
    }

    @Override // streetview.EndRoundData.GroupListener
    public void onGroupChanged(@NonNull Analytics analytics) {
        // bucketsByItem finds the owning bucket in one lookup; an item never added through a
        // bucket, or already removed, has no entry and its change is dropped, as it is when the
        // bucket has no listener.
        GroupBucket groupBucket = this.bucketsByItem.get(analytics);
        if (groupBucket == null || groupBucket.listener == null) {
            return;
        }
        groupBucket.listener.onGroupChanged(analytics);
    }

    @Override // app.collection.ItemCollectionManager
    public void onAttached() {
        // Runs from the main-thread task queued by the base constructor, after construction
        // completes; with a null controller no group callbacks are registered.
        if (this.controller != null) {
            this.controller.setGroupListener(this);
        }
    }

    @Override // app.collection.ItemCollectionManager
    public GroupBucket createBucket() {
        return new GroupBucket();
    }

    @Override // app.collection.ItemCollectionManager
    public void onItemRemoved(Analytics analytics) {
        analytics.dispose();
    }

    public class GroupBucket extends ItemCollectionManager.Bucket {
        public EndRoundData.GroupListener listener;

        public GroupBucket() {
            super();
        }

        public void addAll(Collection<Round> collection) {
            Iterator<Round> it2 = collection.iterator();
            while (it2.hasNext()) {
                add(it2.next());
            }
        }

        /**
         * Each Round yields a new item via add, whose selection is then set; items already in the
         * bucket are left as they are.
         */
        public void setAllSelected(Collection<Round> collection, boolean z) {
            Iterator<Round> it2 = collection.iterator();
            while (it2.hasNext()) {
                add(it2.next()).setSelected(z);
            }
        }

        public Analytics add(Round round) {
            // createGroup builds the item; super.add stores it in the bucket's set and maps it
            // back to this bucket, which onGroupChanged relies on.
            Analytics analyticsCreateGroup = GroupCollection.this.controller.createGroup(round);
            super.add(analyticsCreateGroup);
            return analyticsCreateGroup;
        }

        public Collection<Analytics> getGroups() {
            return getItems();
        }

        public void deselectAll() {
            Iterator<Analytics> it2 = getGroups().iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(false);
            }
        }

        public boolean remove(Analytics analytics) {
            return super.remove(analytics);
        }

        public void setListener(EndRoundData.GroupListener groupListener) {
            this.listener = groupListener;
        }

        public void selectAll() {
            Iterator<Analytics> it2 = getGroups().iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(true);
            }
        }
    }
}
