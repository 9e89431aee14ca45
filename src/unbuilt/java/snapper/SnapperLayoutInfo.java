package snapper;

import animation.DecaySpec;

import compose.StabilityInferred;

import contracts.NonNull;
import contracts.Nullable;

import items.ItemFlow;

@StabilityInferred(parameters = 0)
@SnapperExperimental
public abstract class SnapperLayoutInfo {
  public SnapperLayoutInfo() {}

  @NonNull
  public abstract ItemFlow<SnapperLayoutItemInfo> getItems();

  public abstract int getItemCount();

  public abstract int getEndOffset();

  public abstract int getStartOffset();

  @Nullable
  public abstract SnapperLayoutItemInfo getCurrentItem();

  public abstract boolean isAtStart();

  public abstract boolean isAtEnd();

  /**
   * Returns the item index to snap to for a fling with this velocity and decay.
   */
  public abstract int findSnapIndex(float velocity, @NonNull DecaySpec<Float> decaySpec, float minOffset);

  public abstract int getOffsetForIndex(int index);

  public static final int STABLE = 0;

  public SnapperLayoutInfo(int i) {}
}
