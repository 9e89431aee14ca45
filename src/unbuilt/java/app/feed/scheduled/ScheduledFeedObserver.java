/*
 * Empty interface that extends ot0.p_2 and declares no methods.
 */
package app.feed.scheduled;

public interface ScheduledFeedObserver extends ot0.p_2 {
}
