/*
 * List iterator over an ImmutableList whose size is fixed when the iterator is built; each
 * position is read through the list's get.
 */
package location.internal;

public final class IndexedListIterator
  extends AbstractIndexedListIterator
{
  public final ImmutableList list;
  
  public IndexedListIterator(ImmutableList list, int index)
  {
    super(list.size(), index);
    this.list = list;
  }
  
  @Override
  public final Object getItem(int index)
  {
    return list.get(index);
  }
}
