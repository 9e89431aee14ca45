/*
 * Empty interface with no members, implemented by TypedItemList as a tag.
 */
package app.feed.list;

public interface ItemMarker {
}
