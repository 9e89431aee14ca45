/*
 * Read-only random-access list whose index-based mutators throw UnsupportedOperationException and
 * whose queries, iteration, equality and hashing are built on the size and get of subclasses.
 * copyOf and fromArray produce RegularImmutableList instances and reuse EMPTY_LIST for length
 * zero. subList hands out SubListView windows over this list. isPartialView lets copyOf recognize
 * such views and copy them into their own array instead of returning a view that still references
 * its parent.
 */
package location.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList
  extends ImmutableCollection
  implements List, RandomAccess
{
  /**
   * Shared iterator over EMPTY_LIST that listIterator returns for every empty list, so empty lists
   * never allocate a new iterator.
   */
  public static final UnmodifiableListIterator EMPTY = new IndexedListIterator(RegularImmutableList.EMPTY_LIST, 0);
  
  public ImmutableList()
  {
    super(0);
  }
  
  public ImmutableList(int i)
  {
    super(0);
  }
  
  public static ImmutableList fromArray(Object[] elements, int length)
  {
    // Zero length maps to the shared EMPTY_LIST; otherwise the given array itself becomes the
    // backing store, with no copy made.
    if (length == 0) {
      return RegularImmutableList.EMPTY_LIST;
    }
    return new RegularImmutableList(elements, length);
  }
  
  public static ImmutableList copyOf(Collection collection)
  {
    if ((collection instanceof ImmutableCollection))
    {
      ImmutableList list = ((ImmutableCollection)collection).asImmutable();
      // A SubListView reports true here; its elements are flattened into a new array so the result
      // is a standalone RegularImmutableList.
      if (list.isPartialView())
      {
        Object[] elements = list.toArray();
        list = fromArray(elements, elements.length);
      }
      return list;
    }
    // Other collections are snapshotted through toArray and scanned for nulls before that array is
    // adopted as is.
    Object[] elements = collection.toArray();
    int length = elements.length;
    int index = 0;
    while (index < length)
    {
      // The first null aborts the copy: for example, [a, null, b] throws at index 1, so lists
      // built here hold no null.
      if (elements[index] == null) {
        throw new NullPointerException(android.support.v4.media.b_2.a("at index ", index));
      }
      index += 1;
    }
    return fromArray(elements, length);
  }
  
  public static ImmutableList emptyList()
  {
    return RegularImmutableList.EMPTY_LIST;
  }
  
  @Override
  public final UnmodifiableListIterator listIterator(int index)
  {
    // Index equal to size is allowed and positions the iterator after the last element.
    IndexChecks.checkPositionIndex(index, size(), "index");
    if (isEmpty()) {
      return EMPTY;
    }
    return new IndexedListIterator(this, index);
  }
  
  @Override
  @Deprecated
  public final void add(int index, Object element)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final boolean addAll(int index, Collection collection)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public final boolean contains(@javax.annotation.CheckForNull Object object)
  {
    // Relies on indexOf, which returns -1 for null, so contains(null) is false.
    return indexOf(object) >= 0;
  }
  
  @Override
  public int copyIntoArray(Object[] array, int offset)
  {
    // Writes the elements in order starting at offset and returns the next free slot: for example,
    // offset 2 and size 3 fill slots 2 to 4 and return 5.
    int size = size();
    int index = 0;
    while (index < size)
    {
      array[offset + index] = get(index);
      index += 1;
    }
    return offset + size;
  }
  
  @Override
  public final boolean equals(@javax.annotation.CheckForNull Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof List)) {
      return false;
    }
    List other = (List)object;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    // With random access both lists are read by index. Otherwise two iterators advance together,
    // and the lists are equal only if both run out at the same time.
    if ((other instanceof RandomAccess))
    {
      int index = 0;
      while (index < size)
      {
        if (!ObjectUtils.equal(get(index), other.get(index))) {
          return false;
        }
        index += 1;
      }
      return true;
    }
    Iterator iterator = iterator();
    Iterator otherIterator = other.iterator();
    while (iterator.hasNext())
    {
      if (!otherIterator.hasNext()) {
        return false;
      }
      if (!ObjectUtils.equal(iterator.next(), otherIterator.next())) {
        return false;
      }
    }
    return !otherIterator.hasNext();
  }
  
  @Override
  public final int hashCode()
  {
    // Same formula as List.hashCode, so equal lists of other List types hash alike: for example,
    // one element e gives 31 + e.hashCode().
    int hash = 1;
    int size = size();
    int index = 0;
    while (index < size)
    {
      hash = hash * 31 + get(index).hashCode();
      index += 1;
    }
    return hash;
  }
  
  @Override
  @Deprecated
  public final ImmutableList asImmutable()
  {
    return this;
  }
  
  @Override
  public final int indexOf(@javax.annotation.CheckForNull Object object)
  {
    int result = -1;
    // Null is not searched for; the result is -1 at once.
    if (object == null) {
      return -1;
    }
    int size = size();
    for (int index = 0; index < size; index++)
    {
      if (object.equals(get(index)))
      {
        result = index;
        break;
      }
    }
    return result;
  }
  
  @Override
  public final Iterator iterator()
  {
    return listIterator(0);
  }
  
  @Override
  public final UnmodifiableIterator unmodifiableIterator()
  {
    return listIterator(0);
  }
  
  @Override
  public final int lastIndexOf(@javax.annotation.CheckForNull Object object)
  {
    int result = -1;
    if (object == null) {
      return -1;
    }
    // Scans from the end so that the highest matching index is returned.
    for (int index = size() - 1; index >= 0; index--)
    {
      if (object.equals(get(index)))
      {
        result = index;
        break;
      }
    }
    return result;
  }
  
  @Override
  public final ListIterator listIterator()
  {
    return listIterator(0);
  }
  
  @Override
  @Deprecated
  public final Object remove(int index)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final Object set(int index, Object element)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public ImmutableList subList(int fromIndex, int toIndex)
  {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    // The full range returns this and an empty range returns EMPTY_LIST, so a view is made only
    // for a proper non-empty slice. For example, size 5 and subList(1, 3) give a SubListView with
    // offset 1 and length 2.
    if (length == size()) {
      return this;
    }
    if (length == 0) {
      return RegularImmutableList.EMPTY_LIST;
    }
    return new SubListView(this, fromIndex, length);
  }
}
