/*
 * Manages Marker items, which the EndRoundData controller creates from SessionInfo values, grouped
 * into named buckets; marker-change callbacks from the controller are handed on to the listener of
 * the bucket that holds the marker. This object registers with the controller in onAttached, run
 * later on the main thread, and removal from a bucket disposes the marker.
 */
package app.collection;

import androidx.annotation.NonNull;
import app.model.Marker;
import app.model.SessionInfo;
import streetview.EndRoundData;

import java.util.Collection;
import java.util.Iterator;

public class MarkerCollection extends ItemCollectionManager<Marker, MarkerCollection.MarkerBucket> implements EndRoundData.MarkerListener {
    @Override // streetview.EndRoundData.MarkerListener
    public void onMarkerChanged(@NonNull Marker marker) {
        // Looked up through the reverse map shared by all buckets; a marker not in any bucket, or
        // in one without a listener, is ignored.
        MarkerBucket markerBucket = this.bucketsByItem.get(marker);
        if (markerBucket == null || markerBucket.listener == null) {
            return;
        }
        markerBucket.listener.onMarkerChanged(marker);
    }

    @Override // app.collection.ItemCollectionManager
    public void onAttached() {
        // Queued by the base class to run after construction; if the controller is null, marker
        // callbacks never reach this object.
        if (this.controller != null) {
            this.controller.setMarkerListener(this);
        }
    }

    @Override // app.collection.ItemCollectionManager
    public MarkerBucket createBucket() {
        return new MarkerBucket();
    }

    public class MarkerBucket extends ItemCollectionManager.Bucket {
        public EndRoundData.MarkerListener listener;

        public void addAll(Collection<SessionInfo> collection) {
            Iterator<SessionInfo> it2 = collection.iterator();
            while (it2.hasNext()) {
                add(it2.next());
            }
        }

        public void setAllSelected(Collection<SessionInfo> collection, boolean z) {
            Iterator<SessionInfo> it2 = collection.iterator();
            while (it2.hasNext()) {
                // A fresh marker is made for every SessionInfo and its selection set; markers
                // already held are unaffected.
                add(it2.next()).setSelected(z);
            }
        }

        public Marker add(SessionInfo sessionInfo) {
            // Creation is left to the controller; super.add records the marker in this bucket and
            // in the reverse map used by onMarkerChanged.
            Marker markerCreateMarker = MarkerCollection.this.controller.createMarker(sessionInfo);
            super.add(markerCreateMarker);
            return markerCreateMarker;
        }

        public Collection<Marker> getMarkers() {
            return getItems();
        }

        public void deselectAll() {
            Iterator<Marker> it2 = getMarkers().iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(false);
            }
        }

        public boolean remove(Marker marker) {
            return super.remove(marker);
        }

        public void setListener(EndRoundData.MarkerListener markerListener) {
            this.listener = markerListener;
        }

        public void selectAll() {
            Iterator<Marker> it2 = getMarkers().iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(true);
            }
        }

        public MarkerBucket() {
            super();
        }
    }

    @Override // app.collection.ItemCollectionManager
    public void onItemRemoved(Marker marker) {
        // Runs whenever a marker leaves a bucket, through remove, contains or clear.
        marker.dispose();
    }

    public MarkerCollection(@NonNull EndRoundData endRoundData) {
        super(endRoundData);
    }

    /**
     * The int argument is ignored; only the controller is passed up.
     */
    public MarkerCollection(EndRoundData endRoundData, int i) {
        super(endRoundData);
    }
}
