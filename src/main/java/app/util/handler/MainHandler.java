package app.util.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
  // Main looper captured when the handler is created
  public final Looper mainLooper = Looper.getMainLooper();

  public MainHandler() {
  }

  public MainHandler(Looper looper) {
    super(looper);
  }
}
