/*
 * Read-only list iterator in which subclasses supply get(index) and this class keeps the cursor.
 * next reads at position and then advances it, while previous decrements first and then reads, so
 * calling next and then previous returns the same element.
 */
package app.maps.delegate;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        super(0);
        ViewBase.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return get(this.position++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return get(--this.position);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At position 0 this gives -1. With size 3 and position 3, hasNext is false and previous
        // returns get(2), leaving position at 2.
        return this.position - 1;
    }
}
