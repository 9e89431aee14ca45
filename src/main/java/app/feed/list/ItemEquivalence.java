/*
 * Declares one check of whether two non-null containers count as equivalent.
 */
package app.feed.list;

public interface ItemEquivalence {
  boolean areEquivalent(@org.jetbrains.annotations.NotNull ItemContainer first, @org.jetbrains.annotations.NotNull ItemContainer second);
}
