/*
 * Empty interface extending ItemContainer with no added methods or fields.
 */
package app.feed.list;

public interface ReadOnlyItemCollection extends ItemContainer {
}
