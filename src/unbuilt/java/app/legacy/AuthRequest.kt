/*
 * Passes both nullable arguments to SharedAuthRequest; @JvmOverloads adds Java overloads.
 */
package app.legacy

import common.legacy.SharedAuthRequest

open class AuthRequest @JvmOverloads constructor(
  facilityId: String? = null,
  username: String? = null
) : SharedAuthRequest(
  facilityId,
  username
)
