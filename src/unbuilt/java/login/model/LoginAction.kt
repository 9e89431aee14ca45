/*
 * Pairs a login action type with an optional facility name.
 */
package login.model

data class LoginAction(
  val type: LoginActionType,
  val facilityName: String?
)
