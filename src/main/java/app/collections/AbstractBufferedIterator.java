package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * <p>Buffered implementation of an {@link Iterator Iterator} which delays
 * the execution of {@link #computeNext()} until the invocation of {@link #hasNext()}
 * or {@link #next()}.
 *
 *
 * @param <T> the type of element being iterated over
 */
public abstract class AbstractBufferedIterator<T> implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {

    /**
     * States: 0 not computed, 1 value ready, 2 done, 3 computeNext running or returned without a
     * result.
     */
    public int state = 0;
    @org.jetbrains.annotations.Nullable
    public T nextValue = null;

    public AbstractBufferedIterator() {
    }

    /**
     * Computes the next value of the iteration.
     *
     * <p><b>Note:</b> any implementations of this method <b>must</b> eventually
     * call one of the methods on {@link AbstractBufferedIterator} to specify the
     * next value of the iteration, or to indicate that the iteration
     * has no more elements.
     *
     * @see #setNext(Object)
     * @see #done()
     */
    public abstract void computeNext();

    /**
     * Sets the next value in the iteration.
     *
     * @param value the value to be returned for the next call to {@link #next()}
     */
    public final void setNext(T value) {
        nextValue = value;
        state = 1; // ready
    }

    /**
     * Marks this iteration as done; generally this method should be called
     * from the implementation of {@link #computeNext()}.
     *
     * @see #computeNext()
     */
    public final void done() {
        state = 2; // done
    }

    /**
     * Attempts to compute the next value and returns {@code true} if any is found.
     */
    public final boolean tryToComputeNext() {
        // If computeNext calls neither setNext nor done, the state stays 3 and later hasNext calls
        // throw.
        state = 3; // failed unless computeNext() reports a value or the end
        computeNext();
        return state == 1; // it's possible that we've computed the next value now
    }

    @Override
    public boolean hasNext() {
        switch (state) {
            case 2:
                return false;
            case 1:
                return true;
            case 0:
                return tryToComputeNext();
        }

        // Reached for state 3, including reentrant calls from inside computeNext.
        throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
    }

    @Override
    public T next() {
        // next works without a prior hasNext call.
        if (state != 1) { // there's no already-computed next value
            if (state == 2) { // done
                throw new NoSuchElementException();
            }

            if (!tryToComputeNext()) {
                throw new NoSuchElementException();
            }
        }

        // Reset so the next hasNext or next computes a fresh value; nextValue keeps the old
        // reference until then.
        state = 0;
        return nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public AbstractBufferedIterator(int i) {
    }
}
