/*
 * Empty interface extending ItemSource; it adds no methods or constants.
 */
package app.feed.list;

public interface ItemCollection extends ItemSource {
}
