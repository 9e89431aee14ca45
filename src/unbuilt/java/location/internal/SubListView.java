/*
 * Window of length elements starting at offset inside a parent ImmutableList. It reads through the
 * parent, shares the parent's backing array, and reports itself as a partial view.
 */
package location.internal;

public final class SubListView
  extends ImmutableList
{
  public final transient int length;
  public final transient int offset;
  public final ImmutableList parentList;
  
  public SubListView(ImmutableList parentList, int offset, int length)
  {
    super(0);
    this.parentList = parentList;
    this.offset = offset;
    this.length = length;
  }
  
  @Override
  public final int endIndex()
  {
    // For example, a parent starting at 0 with offset 2 and length 3 gives the range 2 to 5 in the
    // shared backing array.
    return parentList.startIndex() + offset + length;
  }
  
  @Override
  public final int startIndex()
  {
    return parentList.startIndex() + offset;
  }
  
  @Override
  public final Object get(int index)
  {
    // The index is checked against the view's length before shifting, so get(3) on a length-3 view
    // fails even when the parent has more elements.
    IndexChecks.checkElementIndex(index, length, "index");
    return parentList.get(index + offset);
  }
  
  @Override
  public final boolean isPartialView()
  {
    return true;
  }
  
  @Override
  @javax.annotation.CheckForNull
  public final Object[] backingArray()
  {
    return parentList.backingArray();
  }
  
  @Override
  public final int size()
  {
    return length;
  }
  
  @Override
  public final ImmutableList subList(int fromIndex, int toIndex)
  {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
    ImmutableList parent = parentList;
    int start = offset;
    // The bounds are shifted into parent coordinates and the parent builds the result, so a view
    // of a view is built on the same parent. For example, offset 2 and subList(1, 3) become
    // parent.subList(3, 5).
    return parent.subList(fromIndex + start, toIndex + start);
  }
}
