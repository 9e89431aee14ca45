/*
 * Empty interface extending ot0.p_2; it adds no methods or fields.
 */
package app.feed.scheduled;

public interface ScheduledFeedEvent extends ot0.p_2 {
}
