/*
 * Empty interface that extends ot0.h_2.e_2 without further members.
 */
package app.feed.scheduled;

public interface ScheduledFeedSideEffect extends ot0.h_2.e_2 {
}
