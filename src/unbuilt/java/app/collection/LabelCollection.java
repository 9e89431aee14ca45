/*
 * Keeps Label items, created by the EndRoundData controller from LabelInfo values, in named
 * buckets, and passes each label-change callback from the controller on to the listener set on the
 * bucket holding that label. Registration with the controller happens in onAttached, queued on the
 * main thread by the base constructor; a label removed from its bucket is disposed.
 */
package app.collection;

import androidx.annotation.NonNull;
import app.model.Label;
import app.model.LabelInfo;
import streetview.EndRoundData;

import java.util.Collection;
import java.util.Iterator;

public class LabelCollection extends ItemCollectionManager<Label, LabelCollection.LabelBucket> implements EndRoundData.LabelListener {
    @Override // streetview.EndRoundData.LabelListener
    public void onLabelChanged(@NonNull Label label) {
        // An unknown label or a bucket with no listener ends the call silently, so listeners only
        // hear about labels still held in their own bucket.
        LabelBucket labelBucket = this.bucketsByItem.get(label);
        if (labelBucket == null || labelBucket.listener == null) {
            return;
        }
        labelBucket.listener.onLabelChanged(label);
    }

    @Override // app.collection.ItemCollectionManager
    public void onAttached() {
        if (this.controller != null) {
            // A null controller skips registration, so label changes are never routed here.
            this.controller.setLabelListener(this);
        }
    }

    @Override // app.collection.ItemCollectionManager
    public LabelBucket createBucket() {
        return new LabelBucket();
    }

    @Override // app.collection.ItemCollectionManager
    public void onItemRemoved(Label label) {
        label.dispose();
    }

    public class LabelBucket extends ItemCollectionManager.Bucket {
        public EndRoundData.LabelListener listener;

        public void addAll(Collection<LabelInfo> collection) {
            Iterator<LabelInfo> it2 = collection.iterator();
            while (it2.hasNext()) {
                add(it2.next());
            }
        }

        public void setAllSelected(Collection<LabelInfo> collection, boolean z) {
            Iterator<LabelInfo> it2 = collection.iterator();
            while (it2.hasNext()) {
                // Creates a new label for each LabelInfo and then sets its selection; labels
                // already in the bucket keep their state.
                add(it2.next()).setSelected(z);
            }
        }

        public Label add(LabelInfo labelInfo) {
            // The new label is recorded in the bucket's set and in the shared reverse map, so
            // later callbacks for it reach this bucket's listener.
            Label labelCreateLabel = LabelCollection.this.controller.createLabel(labelInfo);
            super.add(labelCreateLabel);
            return labelCreateLabel;
        }

        public Collection<Label> getLabels() {
            return getItems();
        }

        public void deselectAll() {
            Iterator<Label> it2 = getLabels().iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(false);
            }
        }

        public boolean remove(Label label) {
            return super.remove(label);
        }

        public void setListener(EndRoundData.LabelListener labelListener) {
            this.listener = labelListener;
        }

        public void selectAll() {
            Iterator<Label> it2 = getLabels().iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(true);
            }
        }

        public LabelBucket() {
            super();
        }
    }

    public LabelCollection(EndRoundData endRoundData) {
        super(endRoundData);
    }

    /**
     * The int argument is ignored; this behaves like the one-argument constructor.
     */
    public LabelCollection(EndRoundData endRoundData, int i) {
        super(endRoundData);
    }
}
