/*
 * Extends p_2 without declaring any methods or constants of its own.
 */
package app.feed.contract;

import ot0.p_2;

public interface FeedPostRoutes extends p_2 {
}
