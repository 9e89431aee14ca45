/*
 * Empty interface that extends ot0.p_2 and adds no methods.
 */
package app.feed.scheduled;

public interface ScheduledFeedCache extends ot0.p_2 {
}
