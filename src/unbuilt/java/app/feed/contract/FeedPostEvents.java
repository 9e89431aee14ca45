/*
 * A marker type adding no members; it exists only as a p_2 subtype.
 */
package app.feed.contract;

import ot0.p_2;

public interface FeedPostEvents extends p_2 {
}
