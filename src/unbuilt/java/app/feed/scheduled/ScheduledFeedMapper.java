/*
 * Empty interface extending ot0.h_2.e_2 and adding no methods.
 */
package app.feed.scheduled;

public interface ScheduledFeedMapper extends ot0.h_2.e_2 {
}
