/*
 * Empty interface extending ot0.p_2 with no methods of its own.
 */
package app.feed.scheduled;

public interface ScheduledFeedResult extends ot0.p_2 {
}
