package app.feed.list;

public interface ItemEquivalence {
  boolean areEquivalent(@ux0.l_2 ItemContainer first, @ux0.l_2 ItemContainer second);
}
