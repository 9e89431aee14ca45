/*
 * Base for read-only iterators: subclasses supply hasNext and next, while the final remove always
 * throws UnsupportedOperationException.
 */
package app.maps.delegate;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    public UnmodifiableIterator() {}

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public UnmodifiableIterator(int i) {}
}
