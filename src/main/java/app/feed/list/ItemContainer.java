/*
 * Empty interface extending ItemBase, and parent of several collection types.
 */
package app.feed.list;

public interface ItemContainer extends ItemBase {
}
