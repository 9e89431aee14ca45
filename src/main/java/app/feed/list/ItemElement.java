/*
 * Empty interface; TypedItemList accepts only its implementers as elements.
 */
package app.feed.list;

public interface ItemElement {
}
