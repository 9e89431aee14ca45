/*
 * ImmutableList backed by an array whose first count entries are the elements. The array is kept
 * as given, and size, elementCount, copyInto and get all use count rather than the array's length.
 * EMPTY is the shared zero-length instance that ImmutableList hands out for empty results.
 */
package app.maps.delegate;

public final class RegularImmutableList extends ImmutableList {

    public static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public final transient Object[] elements;

    /**
     * Can be smaller than elements.length; example: a 10-slot array with count 3 is a
     * three-element list, and slots 3 to 9 are ignored.
     */
    public final transient int count;

    public RegularImmutableList(Object[] array, int size) {
        super(0);
        this.elements = array;
        this.count = size;
    }

    @Override
    public final int copyInto(Object[] dst, int dstOff) {
        // Copies only the first count entries to dst, starting at dstOff.
        System.arraycopy(elements, 0, dst, dstOff, count);
        return dstOff + count;
    }

    @Override
    public final int elementCount() {
        return count;
    }

    @Override
    public final int arrayOffset() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against count rather than elements.length, so unused slots past
        // count stay out of reach.
        ViewBase.checkElementIndex(index, count, "index");
        Object element = elements[index];
        // fails with a NullPointerException on a null element
        element.getClass();
        return element;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself; arrayOffset 0 and elementCount give the range in use.
        return elements;
    }

    @Override
    public final int size() {
        return count;
    }
}
