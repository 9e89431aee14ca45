/*
 * Empty interface extending ItemIterable; it declares no members of its own.
 */
package app.feed.list;

public interface ItemSequence extends ItemIterable {
}
