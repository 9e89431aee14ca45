/*
 * Contract for finding and testing item positions against an item state.
 */
package messages.filter;

import annotations.NeverNull;

import itemstate.ItemState;

public interface MessageFilter {
    int findIndex(int startIndex, @NeverNull ItemState itemState);

    boolean matches(int index, @NeverNull ItemState itemState);
}
