/*
 * Base for managers that keep controller-made items in named buckets. Two maps share the
 * bookkeeping: collectionsById maps each id to its bucket, and bucketsByItem maps each item back
 * to the bucket holding it, which subclasses use to route controller callbacks. Buckets update
 * both their set and that reverse map, and call onItemRemoved when an item leaves.
 */
package app.collection;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import app.util.text.Texts;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import streetview.EndRoundData;

public abstract class ItemCollectionManager<O, C extends ItemCollectionManager.Bucket> {
    public final EndRoundData controller;
    public final Map<String, C> collectionsById = new HashMap();
    public final Map<O, C> bucketsByItem = new HashMap();

    public class Bucket {
        public final Set<O> items = new LinkedHashSet();

        public void clear() {
            for (O o : this.items) {
                // onItemRemoved runs on each item during the loop, and the set is emptied in one
                // step afterwards, because removing from the set while iterating it would throw
                // ConcurrentModificationException.
                ItemCollectionManager.this.onItemRemoved(o);
                ItemCollectionManager.this.bucketsByItem.remove(o);
            }
            this.items.clear();
        }

        public Collection<O> getItems() {
            return Collections.unmodifiableCollection(this.items);
        }

        public boolean remove(O o) {
            if (!this.items.remove(o)) {
                return false;
            }
            ItemCollectionManager.this.bucketsByItem.remove(o);
            ItemCollectionManager.this.onItemRemoved(o);
            return true;
        }

        /**
         * put replaces any earlier mapping, so an item added to two buckets maps back only to the
         * one that added it last.
         */
        public void add(O o) {
            this.items.add(o);
            ((Map) ItemCollectionManager.this.bucketsByItem).put(o, this);
        }
    }

    public ItemCollectionManager(@NonNull EndRoundData endRoundData) {
        this.controller = endRoundData;
        // Posting to the main looper defers onAttached until this constructor and the subclass
        // constructor have returned, so overrides see a fully built object; callbacks arriving
        // before that task runs are not yet registered.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ItemCollectionManager.this.onAttached();
            }
        });
    }

    public abstract C createBucket();

    public C getCollection(String str) {
        return this.collectionsById.get(str);
    }

    public abstract void onAttached();

    public abstract void onItemRemoved(O o);

    public C addCollection(String str) {
        if (this.collectionsById.get(str) != null) {
            // Ids must be unique; a repeat throws IllegalArgumentException and leaves the existing
            // bucket in place.
            throw new IllegalArgumentException(Texts.concat("collection id is not unique: ", str));
        }
        C cCreateBucket = createBucket();
        this.collectionsById.put(str, cCreateBucket);
        return cCreateBucket;
    }

    // Removes the item from the collection that holds it; false if no collection holds it.
    public boolean contains(O o) {
        C c = this.bucketsByItem.get(o);
        return c != null && c.remove(o);
    }
}
