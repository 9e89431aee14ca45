/*
 * Empty interface extending ot0.p_2, with no members of its own.
 */
package app.feed.scheduled;

public interface ScheduledFeedCallback extends ot0.p_2 {
}
