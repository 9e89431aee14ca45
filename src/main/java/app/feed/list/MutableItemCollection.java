/*
 * Empty interface extending ItemContainer; it adds no methods of its own.
 */
package app.feed.list;

public interface MutableItemCollection extends ItemContainer {
}
