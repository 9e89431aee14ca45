/*
 * Holds one yard event as display-ready strings plus an earned flag.
 */
package app.yards.model2

import app.yards4.YardEventType

data class YardEventViewData(
  val type: YardEventType? = null,
  val name: String,
  val description: String,
  val amount: String,
  val limit: String?,
  val isEarned: Boolean,
)
