/*
 * A window over another ImmutableList that holds only a reference, an offset and a length, so no
 * elements are copied. Each index is shifted by offset before it reaches the parent. Bounds are
 * reported against the parent's backing array, which this view shares.
 */
package app.maps.delegate;

import org.jetbrains.annotations.Nullable;

public final class ImmutableSubList extends ImmutableList {

  public final transient int offset;
  public final transient int length;
  public final ImmutableList list;

  public ImmutableSubList(ImmutableList list, int offset, int length) {
    super(0);
    this.list = list;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final int startIndex() {
    // Bounds are shifted from the parent's own start. With parent start 2, offset 3 and length 4,
    // this gives start 5 and end 9 in the shared array.
    return list.startIndex() + offset;
  }

  @Override
  public final int endIndex() {
    return list.startIndex() + offset + length;
  }

  @Override
  public final Object get(int index) {
    // The index is checked against this view's length, not the parent's. For example, index 4 with
    // length 4 is rejected even when the parent has more elements.
    ViewBase.checkElementIndex(index, length, "index");
    return list.get(index + offset);
  }

  @Override
  @Nullable
  public final Object[] internalArray() {
    return list.internalArray();
  }

  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    ViewBase.checkPositionIndexes(fromIndex, toIndex, this.length);
    // The bounds are validated locally, then shifted and passed on, so the parent list builds the
    // result.
    return list.subList(fromIndex + offset, toIndex + offset);
  }
}
