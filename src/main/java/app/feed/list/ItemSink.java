/*
 * Empty interface with no members and no parent interface declared.
 */
package app.feed.list;

public interface ItemSink {
}
