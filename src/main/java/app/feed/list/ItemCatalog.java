/*
 * Empty interface that extends ItemSource and declares nothing further.
 */
package app.feed.list;

public interface ItemCatalog extends ItemSource {
}
