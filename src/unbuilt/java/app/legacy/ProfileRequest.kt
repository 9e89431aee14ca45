/*
 * Forwards four nullable arguments, null by default, in order to SharedProfileRequest;
 * @JvmOverloads generates Java overloads.
 */
package app.legacy

import common.legacy.SharedProfileRequest

open class ProfileRequest @JvmOverloads constructor(
  facilityId: String? = null,
  authToken: String? = null,
  newPasswordToken: String? = null,
  challengeSession: String? = null
) : SharedProfileRequest(
  facilityId,
  authToken,
  newPasswordToken,
  challengeSession
)
