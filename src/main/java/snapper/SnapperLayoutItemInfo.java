/*
 * An abstract view of one laid-out item that reports its index, offset and size. Subclasses supply
 * the three getters, and this class only formats them for debugging.
 */
package snapper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class SnapperLayoutItemInfo {
  public SnapperLayoutItemInfo() {}

  public abstract int getIndex();

  public abstract int getOffset();

  public abstract int getSize();

  @Override
  @NotNull
  public String toString() {
    // Each getter is called once before formatting. Index 2, offset -40 and size 300 give
    // "SnapperLayoutItemInfo(index=2, offset=-40, size=300)".
    int index = getIndex();
    int offset = getOffset();
    int size = getSize();
    return "SnapperLayoutItemInfo(index=" + index + ", offset=" + offset + ", size=" + size + ")";
  }

  public static final int STABLE = 0;

  public SnapperLayoutItemInfo(int i) {}
}
