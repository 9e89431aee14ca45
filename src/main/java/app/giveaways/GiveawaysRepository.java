/*
 * Gives the feed repository contract a giveaways-specific type without adding any members.
 */
package app.giveaways;

import feed.repository.FeedRepository;

public interface GiveawaysRepository extends FeedRepository {}
