/*
 * A read-only base collection: every mutator is final and throws UnsupportedOperationException, so
 * subclasses can only supply contents. Iteration always goes through the subclass's
 * unmodifiableIterator. toArray takes a fast path when a subclass exposes a backing array through
 * internalArray together with startIndex and endIndex. Otherwise it relies on copyInto to fill the
 * destination.
 */
package app.maps.delegate;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public abstract class DelayedTask extends AbstractCollection implements Serializable {

  public static final Object[] EMPTY_ARRAY = new Object[0];

  public DelayedTask() {}

  @Override
  @Deprecated
  public final boolean add(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean addAll(Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * By default this throws, so subclasses whose internalArray returns non-null must also override
   * startIndex and endIndex, or the fast path in toArray fails.
   */
  public int startIndex() {
    throw new UnsupportedOperationException();
  }

  public int endIndex() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    Objects.requireNonNull(other);
    // size() is read once, and that one value decides which branch below runs. For example, size 3
    // with a length-5 array goes to the else branch.
    int size = size();
    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        // This is a direct range copy from the shared backing array, typed like the caller's
        // array, so copyInto is skipped. With start 2 and end 5 the result has 3 elements.
        return Arrays.copyOfRange(
            internal, startIndex(), endIndex(), other.getClass());
      }
      // new array of the caller's component type, sized for every element
      if (other.length != 0) {
        // Truncating the array to zero first means the array built next starts with only nulls and
        // holds none of the caller's old elements.
        other = Arrays.copyOf(other, 0);
      }
      other = Arrays.copyOf(other, size);
    } else if (other.length > size) {
      // Marks the end of the elements for a caller-supplied array that is too long. With size 3
      // and length 5, slot 3 becomes null, slot 4 is left as it was, and copyInto then fills slots
      // 0 to 2.
      other[size] = null;
    }
    copyInto(other, 0);
    return other;
  }

  /**
   * throw null raises a NullPointerException, so toArray works only in subclasses that override
   * this to write their elements starting at offset.
   */
  public int copyInto(Object[] dst, int offset) {
    throw null;
  }

  public abstract UnmodifiableIterator unmodifiableIterator();

  @Override
  public Iterator iterator() {
    return unmodifiableIterator();
  }

  /**
   * Null means there is no shared array, and toArray then falls back to copyInto.
   */
  @Nullable
  public Object[] internalArray() {
    return null;
  }

  @Override
  @Deprecated
  public final boolean remove(@Nullable Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean removeAll(Collection oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean retainAll(Collection elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  public DelayedTask(int i) {}
}
