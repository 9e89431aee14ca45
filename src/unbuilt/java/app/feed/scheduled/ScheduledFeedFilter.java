/*
 * Empty interface that extends ot0.h_2.e_2 and adds no members.
 */
package app.feed.scheduled;

public interface ScheduledFeedFilter extends ot0.h_2.e_2 {
}
