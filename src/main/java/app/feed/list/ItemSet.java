/*
 * Empty interface extending ItemSource with no additional members declared.
 */
package app.feed.list;

public interface ItemSet extends ItemSource {
}
