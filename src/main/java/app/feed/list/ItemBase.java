/*
 * Empty root interface with no members, extended by ItemContainer and ItemIterable.
 */
package app.feed.list;

public interface ItemBase {
}
