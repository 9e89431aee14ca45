/*
 * Empty interface extending ItemBase, extended in turn by ItemSequence.
 */
package app.feed.list;

public interface ItemIterable extends ItemBase {
}
