/*
 * Read-only, random-access List whose behavior rests on size() and get(int) from subclasses:
 * searching, equality, hashing, copying and iteration are all index loops over those two calls.
 * The index-based mutators defined here throw UnsupportedOperationException. Sublists are views or
 * shared instances rather than copies. Iterators all come from listIterator(int), which hands out
 * one shared iterator for any empty list, and fromArray picks between the shared empty list and a
 * RegularImmutableList over the caller's array.
 */
package app.maps.delegate;

import javax.annotation.CheckForNull;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList
        extends DelayedTask
        implements List, RandomAccess {

    /**
     * Shared by every empty list, since listIterator returns it instead of making a new
     * IndexedListIterator.
     */
    public static final UnmodifiableListIterator EMPTY_ITERATOR =
            new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    public static final int ZERO = 0;

    public ImmutableList() {
        super(0);
    }

    public ImmutableList(int ignored) {
        super(0);
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        // A null argument gives false, because indexOf returns -1 for null without scanning.
        return indexOf(object) >= 0;
    }

    /**
     * Fills dst from index dstOff, and returns the index just past the last element written.
     */
    @Override
    public int copyInto(Object[] dst, int dstOff) {
        // Example: size 3 and dstOff 2 fill dst[2], dst[3] and dst[4] and return 5; dst must have
        // room, or the write past its end throws ArrayIndexOutOfBoundsException.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[dstOff + i] = get(i);
        }
        return dstOff + size;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List<?> that = (List<?>) obj;
            int size = size();
            if (size == that.size()) {
                // RandomAccess lists are compared by index; other lists are walked once with their
                // own iterator, so their get is never called.
                if (that instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!EqualityUtil.equal(get(i), that.get(i))) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    Iterator<?> otherIterator = that.iterator();
                    for (Object element : this) {
                        if (!otherIterator.hasNext()
                                || !EqualityUtil.equal(element, otherIterator.next())) {
                            return false;
                        }
                    }
                    return !otherIterator.hasNext();
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses the same 31-based formula as List.hashCode, so equal lists of any List type
            // hash alike; example: for element hashes 2 and 5 the result is (31*1+2)*31+5 = 1028.
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final int indexOf(@CheckForNull Object object) {
        // Returning -1 for null before the loop means equals is only ever called on the argument,
        // never on a stored element.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        ViewBase.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A length equal to size() returns this list and a zero length returns the shared EMPTY,
        // so neither allocates; otherwise a SubList view is made, e.g. size 5 and subList(1, 3)
        // give length 2 and a SubList starting at offset 1.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the end, so with duplicates the highest matching index is returned.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final UnmodifiableListIterator listIterator(int startIndex) {
        ViewBase.checkPositionIndex(startIndex, size(), "index");
        // On an empty list the shared EMPTY_ITERATOR is returned once the index has passed the
        // check, so no iterator is allocated.
        return isEmpty() ? EMPTY_ITERATOR : new IndexedListIterator(this, startIndex);
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public static ImmutableList fromArray(Object[] array, int count) {
        // The array is stored in the new list without being copied, so the caller must not change
        // its first count entries afterwards; count 0 yields the shared EMPTY whatever the array
        // holds.
        return count == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(array, count);
    }

}
