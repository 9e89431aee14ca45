/*
 * An empty interface that only extends p_2 and declares nothing further.
 */
package app.feed.contract;

import ot0.p_2;

public interface FeedPostEffects extends p_2 {
}
