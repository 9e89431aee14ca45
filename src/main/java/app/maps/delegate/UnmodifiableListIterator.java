/*
 * Extends the read-only iterator to list iteration, where the final add and set, like remove,
 * always throw UnsupportedOperationException, and subclasses supply the navigation and index
 * methods.
 */
package app.maps.delegate;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator

        implements ListIterator {

    public UnmodifiableListIterator() {

        super(0);

    }

    @Deprecated

    @Override

    public final void add(Object obj) {

        throw new UnsupportedOperationException();

    }

    @Deprecated

    @Override

    public final void set(Object obj) {

        throw new UnsupportedOperationException();

    }

    public UnmodifiableListIterator(int i) {

        super(0);

    }

}
