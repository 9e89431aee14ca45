/*
 * Empty interface extending ot0.p_2; nothing else is declared.
 */
package app.feed.scheduled;

public interface ScheduledFeedState extends ot0.p_2 {
}
