/*
 * Iterator over exactly one element: hasNext is true until the first next call, which returns the
 * element and sets consumed, and any later next throws NoSuchElementException.
 */
package app.maps.delegate;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    public final Object element;
    /**
     * Starts false by default, so a fresh iterator always has one element to give, even when that
     * element is null.
     */
    public boolean consumed;

    public SingletonIterator(Object element) {
        super(0);
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        } else {
            consumed = true;
            return this.element;
        }
    }
}
