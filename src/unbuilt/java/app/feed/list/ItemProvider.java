/*
 * Empty interface extending ItemHierarchy; it declares no members itself.
 */
package app.feed.list;

public interface ItemProvider extends ItemHierarchy {
}
