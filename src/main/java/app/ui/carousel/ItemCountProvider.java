/*
 * Source of a single int count, letting callers read a size without knowing how it is stored.
 */
package app.ui.carousel;

public interface ItemCountProvider {
  int getCount();
}
