/*
 * Empty interface extending ot0.h_2.e_2 and declaring nothing further here.
 */
package app.feed.scheduled;

public interface ScheduledFeedEffect extends ot0.h_2.e_2 {
}
