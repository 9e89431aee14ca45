/*
 * Empty interface extending ot0.p_2 without any members of its own.
 */
package app.feed.scheduled;

public interface ScheduledFeedRepository extends ot0.p_2 {
}
