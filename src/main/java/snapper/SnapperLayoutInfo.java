/*
 * An abstract description of a scrolling layout that snapping works against. It exposes the
 * visible items as a lazy sequence, the total count, the start and end offsets, the current item,
 * and whether the layout sits at either edge. Implementations pick a target index from a fling
 * velocity and a decay spec, and give the offset for any index.
 */
package snapper;

import androidx.compose.animation.core.DecayAnimationSpec;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.sequences.Sequence;

@StabilityInferred(parameters = 0)
@SnapperExperimental
public abstract class SnapperLayoutInfo {
  public SnapperLayoutInfo() {}

  @NotNull
  public abstract Sequence<SnapperLayoutItemInfo> getItems();

  public abstract int getItemCount();

  public abstract int getEndOffset();

  public abstract int getStartOffset();

  @Nullable
  public abstract SnapperLayoutItemInfo getCurrentItem();

  public abstract boolean isAtStart();

  public abstract boolean isAtEnd();

  /**
   * The result is an item index chosen from the velocity, the Float decay spec and minOffset. Its
   * exact rule is left to each implementation.
   */
  public abstract int findSnapIndex(float velocity, @NotNull DecayAnimationSpec<Float> decaySpec, float minOffset);

  public abstract int getOffsetForIndex(int index);

  public static final int STABLE = 0;

  public SnapperLayoutInfo(int i) {}
}
