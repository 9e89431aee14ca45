/*
 * Empty base interface for ItemCatalog, ItemCollection and ItemSet, declaring nothing.
 */
package app.feed.list;

public interface ItemSource {
}
