/*
 * Immutable list backed directly by an array: elements holds the data, and size counts how many
 * leading slots belong to the list. startIndex and endIndex give that range, from 0 to size,
 * within the backing array.
 */
package location.internal;

public final class RegularImmutableList
  extends ImmutableList
{
  public static final ImmutableList EMPTY_LIST = new RegularImmutableList(new Object[0], 0);
  public final transient Object[] elements;
  public final transient int size;
  
  public RegularImmutableList(Object[] elements, int size)
  {
    super(0);
    this.elements = elements;
    this.size = size;
  }
  
  @Override
  public final int endIndex()
  {
    return size;
  }
  
  @Override
  public final int startIndex()
  {
    return 0;
  }
  
  @Override
  public final Object get(int index)
  {
    // The index is checked against size, not the array length, so slots past size are unreachable.
    IndexChecks.checkElementIndex(index, size, "index");
    Object element = elements[index];
    // Dereferences the element, so a null slot throws NullPointerException here.
    element.getClass();
    return element;
  }
  
  @Override
  public final int copyIntoArray(Object[] array, int offset)
  {
    // Copies into the target array starting at offset.
    System.arraycopy(elements, 0, array, offset, size);
    return offset + size;
  }
  
  @Override
  public final boolean isPartialView()
  {
    return false;
  }
  
  @Override
  public final Object[] backingArray()
  {
    // Returns the internal array itself; SubListView.backingArray returns this same array.
    return elements;
  }
  
  @Override
  public final int size()
  {
    return size;
  }
}
