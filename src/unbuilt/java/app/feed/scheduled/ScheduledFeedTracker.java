/*
 * Empty interface that extends ot0.p_2 with no members added.
 */
package app.feed.scheduled;

public interface ScheduledFeedTracker extends ot0.p_2 {
}
