/*
 * Holds no state, so either constructor gives an equivalent instance.
 */
package app.chat;

import mi.f_2;

/**
 * Forwards a received exception to SyncAdminChatPushNotificationsTokenUseCase.logError.
 */
public final class DateUtils2 implements f_2 {

  public DateUtils2() {}

  @Override
  public final void e(Exception exception) {
    SyncAdminChatPushNotificationsTokenUseCase.logError(exception);
  }

  /**
   * Its int argument is ignored.
   */
  public DateUtils2(int i) {}

}
