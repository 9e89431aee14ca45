/*
 * Keeps an immutable set in two arrays: elements holds the members in order for iteration, copying
 * and list conversion, while table is an open-addressed hash table that contains probes linearly.
 * The hash is computed beforehand and handed in, so hashCode returns it directly and
 * isHashCodeFast reports true. Both iterators go through asList, and internalArray exposes
 * elements with the live range 0 to size.
 */
package app.maps.delegate;

import java.util.Iterator;

import app.annotation.Nullable;

public final class ImmutableHashSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared empty instance whose zero-length table makes contains return false at once.
     */
    public static final ImmutableHashSet EMPTY_SET = new ImmutableHashSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    /**
     * Applied with & to every probe index, so with mask 7 an index of 9 wraps to slot 1.
     */
    public final transient int mask;
    public final transient int size;

    public ImmutableHashSet(
            Object[] elements, int hashCode, Object[] table, int mask, int size) {
        super(0);
        this.elements = elements;
        this.hash = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(@Nullable Object object) {
        Object[] table = this.table;
        // Null is never a member, and an empty table has no slots to probe.
        if (object == null || table.length == 0) {
            return false;
        }
        // Linear probing until a match or an empty slot is found.
        for (int i = HashMixer.mix(object.hashCode()); ; i++) {
            // Masking on each step wraps the probe from the last slot back to slot 0.
            i &= mask;
            Object candidate = table[i];
            if (candidate == null) {
                return false;
            } else if (candidate.equals(object)) {
                return true;
            }
        }
    }

    @Override
    public final int copyInto(Object[] dst, int dstOffset) {
        // Elements are copied into dst starting at dstOffset.
        System.arraycopy(elements, 0, dst, dstOffset, size);
        // Returns the index in dst just past the last element written.
        return dstOffset + size;
    }

    @Override
    public final int arrayEnd() {
        return size;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean isHashCodeFast() {
        return true;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final ImmutableList toImmutableList() {
        return ImmutableList.fromArray(elements, size);
    }

    @Override
    public final int size() {
        return size;
    }
}
