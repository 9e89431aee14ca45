/*
 * Empty interface that narrows ItemContainer without adding any members.
 */
package app.feed.list;

public interface ItemGroup extends ItemContainer {
}
