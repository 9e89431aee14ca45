/*
 * Empty interface extending ot0.p_2; no methods are declared here.
 */
package app.feed.scheduled;

public interface ScheduledFeedLoader extends ot0.p_2 {
}
