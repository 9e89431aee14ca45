/*
 * Empty interface extending ot0.h_2.e_2, declaring no members at all.
 */
package app.feed.scheduled;

public interface ScheduledFeedSaver extends ot0.h_2.e_2 {
}
