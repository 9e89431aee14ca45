/*
 * Adapts an ImmutableList to IndexedListIterator. It passes the list's size and a start position
 * to the base class and answers each positional read from the list.
 */
package app.maps.delegate;

public final class ImmutableListIterator extends IndexedListIterator {

  public final ImmutableList list;

  public ImmutableListIterator(ImmutableList list, int index) {
    // The size is read once here, so the iterator's bounds come from the list as it is at
    // construction.
    super(list.size(), index);
    this.list = list;
  }

  @Override
  public final Object get(int index) {
    return list.get(index);
  }
}
