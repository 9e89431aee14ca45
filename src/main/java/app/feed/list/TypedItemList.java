/*
 * ArrayList of ItemElement whose Object-typed contains, indexOf, lastIndexOf and remove are final
 * and first test the argument with instanceof: a non-ItemElement gets false or -1 without touching
 * the list, while an ItemElement goes to the matching item-typed method, which calls the ArrayList
 * version. size is final and returns count.
 */
package app.feed.list;

import java.util.ArrayList;

public final class TypedItemList extends ArrayList<ItemElement> implements ItemMarker {
  public TypedItemList(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public final boolean contains(Object element) {
    // null fails instanceof, so contains(null) returns false even when a null was added.
    if (element instanceof ItemElement) {
      return containsItem((ItemElement) element);
    } else {
      return false;
    }
  }

  public boolean containsItem(ItemElement element) {
    // Calls ArrayList's contains directly, since this.contains would come back here.
    return super.contains(element);
  }

  public int count() {
    return super.size();
  }

  @Override
  public final int indexOf(Object element) {
    if (element instanceof ItemElement) {
      return indexOfItem((ItemElement) element);
    } else {
      return -1;
    }
  }

  public int indexOfItem(ItemElement element) {
    return super.indexOf(element);
  }

  @Override
  public final int lastIndexOf(Object element) {
    if (element instanceof ItemElement) {
      return lastIndexOfItem((ItemElement) element);
    } else {
      return -1;
    }
  }

  public int lastIndexOfItem(ItemElement element) {
    return super.lastIndexOf(element);
  }

  @Override
  public final boolean remove(Object element) {
    if (element instanceof ItemElement) {
      return removeItem((ItemElement) element);
    } else {
      return false;
    }
  }

  public boolean removeItem(ItemElement element) {
    return super.remove(element);
  }

  @Override
  public final int size() {
    // count reads ArrayList's size directly; were it to call size(), the two would recurse without
    // end.
    return count();
  }

  // The second argument is not used.
  public TypedItemList(int initialCapacity, int flags) {
    super(initialCapacity);
  }
}
