/*
 * A marker type with no members of its own; it only extends p_2.
 */
package app.feed.contract;

import ot0.p_2;

public interface FeedPostActions extends p_2 {
}
