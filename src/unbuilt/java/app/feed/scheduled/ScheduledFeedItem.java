/*
 * Empty interface that extends ot0.p_2 without adding any members.
 */
package app.feed.scheduled;

public interface ScheduledFeedItem extends ot0.p_2 {
}
