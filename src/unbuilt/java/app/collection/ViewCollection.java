/*
 * Keeps ViewBase items, made by the EndRoundData controller from MarkerOptions or MarkerOptions2,
 * in named buckets, and acts as the controller's click, long-click, touch, drag and view-provider
 * callback for them. Each callback looks up the bucket holding the item and forwards to that
 * bucket's own handler for the matching role, so different buckets can react differently to the
 * same kind of event. When the item has no bucket or the bucket lacks that handler, void events do
 * nothing, touch returns false and the view methods return null.
 */
package app.collection;

import android.view.View;

import androidx.annotation.NonNull;
import app.model.MarkerOptions;
import app.model.MarkerOptions2;
import app.model.ViewBase;
import streetview.EndRoundData;

import java.util.Collection;
import java.util.Iterator;

public class ViewCollection extends ItemCollectionManager<ViewBase, ViewCollection.ViewBucket> implements EndRoundData.ViewClickListener, EndRoundData.ViewTouchListener, EndRoundData.ViewDragListener, EndRoundData.ViewProvider, EndRoundData.ViewLongClickListener {
    @Override // streetview.EndRoundData.ViewDragListener
    public void onDragStart(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.dragListener == null) {
            return;
        }
        // All three drag phases share the bucket's single dragListener, so setting it covers
        // start, move and end together.
        viewBucket.dragListener.onDragStart(viewBase);
    }

    @Override // streetview.EndRoundData.ViewProvider
    public View createView(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.viewProvider == null) {
            return null;
        }
        return viewBucket.viewProvider.createView(viewBase);
    }

    @Override // streetview.EndRoundData.ViewClickListener
    public void onClick(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.clickListener == null) {
            return;
        }
        viewBucket.clickListener.onClick(viewBase);
    }

    @Override // streetview.EndRoundData.ViewLongClickListener
    public void onLongClick(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.longClickListener == null) {
            return;
        }
        viewBucket.longClickListener.onLongClick(viewBase);
    }

    @Override // streetview.EndRoundData.ViewDragListener
    public void onDrag(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.dragListener == null) {
            return;
        }
        viewBucket.dragListener.onDrag(viewBase);
    }

    @Override // streetview.EndRoundData.ViewTouchListener
    public boolean onTouch(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.touchListener == null) {
            // False reports the touch as not handled when nothing is registered for the item;
            // otherwise the bucket's touch listener decides the result.
            return false;
        }
        return viewBucket.touchListener.onTouch(viewBase);
    }

    @Override // streetview.EndRoundData.ViewDragListener
    public void onDragEnd(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.dragListener == null) {
            return;
        }
        viewBucket.dragListener.onDragEnd(viewBase);
    }

    @Override // streetview.EndRoundData.ViewProvider
    public View createPreview(@NonNull ViewBase viewBase) {
        ViewBucket viewBucket = this.bucketsByItem.get(viewBase);
        if (viewBucket == null || viewBucket.viewProvider == null) {
            return null;
        }
        return viewBucket.viewProvider.createPreview(viewBase);
    }

    @Override // app.collection.ItemCollectionManager
    public void onAttached() {
        if (this.controller != null) {
            // These five registrations run in the main-thread task posted by the base constructor;
            // with a null controller none happen and no view callbacks reach this object.
            this.controller.setClickListener(this);
            this.controller.setTouchListener(this);
            this.controller.setDragListener(this);
            this.controller.setViewProvider(this);
            this.controller.setLongClickListener(this);
        }
    }

    @Override // app.collection.ItemCollectionManager
    public ViewBucket createBucket() {
        return new ViewBucket();
    }

    @Override // app.collection.ItemCollectionManager
    public void onItemRemoved(ViewBase viewBase) {
        // Each removed view is disposed, whether it leaves through remove, contains or clear.
        viewBase.dispose();
    }

    public ViewCollection(EndRoundData endRoundData) {
        super(endRoundData);
    }

    /**
     * The int argument is ignored; both constructors only pass the controller up.
     */
    public ViewCollection(EndRoundData endRoundData, int i) {
        super(endRoundData);
    }

    public class ViewBucket extends ItemCollectionManager.Bucket {
        /**
         * Each handler field may stay null; the matching outer callback then falls back to its
         * default result.
         */
        public EndRoundData.ViewClickListener clickListener;
        public EndRoundData.ViewLongClickListener longClickListener;
        public EndRoundData.ViewTouchListener touchListener;
        public EndRoundData.ViewDragListener dragListener;
        public EndRoundData.ViewProvider viewProvider;

        public void addAll(Collection<MarkerOptions2> collection) {
            Iterator<MarkerOptions2> it2 = collection.iterator();
            while (it2.hasNext()) {
                // Bulk adds go through addItem, the MarkerOptions2 path; MarkerOptions values are
                // only added one at a time with add.
                addItem(it2.next());
            }
        }

        public void setAllSelected(Collection<MarkerOptions2> collection, boolean z) {
            Iterator<MarkerOptions2> it2 = collection.iterator();
            while (it2.hasNext()) {
                // Each element creates a new view via addItem and then sets its selection; views
                // already in the bucket keep theirs.
                addItem(it2.next()).setSelected(z);
            }
        }

        public ViewBase add(MarkerOptions markerOptions) {
            // The two add paths differ only in which controller createView overload builds the
            // item; both register it in the set and in the reverse map.
            ViewBase viewBaseCreateView = ViewCollection.this.controller.createView(markerOptions);
            super.add(viewBaseCreateView);
            return viewBaseCreateView;
        }

        public ViewBase addItem(MarkerOptions2 markerOptions2) {
            ViewBase viewBaseCreateView = ViewCollection.this.controller.createView(markerOptions2);
            super.add(viewBaseCreateView);
            return viewBaseCreateView;
        }

        public Collection<ViewBase> getViews() {
            // An unmodifiable live view of the set: it reflects later adds and removes, and
            // changing the set during iteration makes the next step throw
            // ConcurrentModificationException.
            return getItems();
        }

        public void deselectAll() {
            Iterator<ViewBase> it2 = getViews().iterator();
            while (it2.hasNext()) {
                // Selection changes on each item in place; the set itself is not modified, so the
                // iteration does not conflict with it.
                it2.next().setSelected(false);
            }
        }

        public boolean remove(ViewBase viewBase) {
            // Returns false, and disposes nothing, when the view is not in this bucket; otherwise
            // disposal follows through onItemRemoved.
            return super.remove(viewBase);
        }

        public void setViewProvider(EndRoundData.ViewProvider viewProvider) {
            // A handler set here applies from the next callback for any item in this bucket, since
            // the outer dispatchers read the field on every call.
            this.viewProvider = viewProvider;
        }

        public void setClickListener(EndRoundData.ViewClickListener viewClickListener) {
            this.clickListener = viewClickListener;
        }

        public void setLongClickListener(EndRoundData.ViewLongClickListener viewLongClickListener) {
            this.longClickListener = viewLongClickListener;
        }

        public void setTouchListener(EndRoundData.ViewTouchListener viewTouchListener) {
            this.touchListener = viewTouchListener;
        }

        public void setDragListener(EndRoundData.ViewDragListener viewDragListener) {
            this.dragListener = viewDragListener;
        }

        public void selectAll() {
            Iterator<ViewBase> it2 = getViews().iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(true);
            }
        }

        public ViewBucket() {
            super();
        }
    }
}
