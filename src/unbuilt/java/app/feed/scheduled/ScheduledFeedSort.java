/*
 * Empty interface extending ot0.h_2.e_2 and adding no methods here.
 */
package app.feed.scheduled;

public interface ScheduledFeedSort extends ot0.h_2.e_2 {
}
