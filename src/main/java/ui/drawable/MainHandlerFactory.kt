/*
 * Each call builds a new Handler bound to the main Looper.
 */
package ui.drawable

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
  override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
