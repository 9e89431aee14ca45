/*
 * Holds an email, a LoginActionType and a nullable facility name.
 */
package login.model

data class SignOnData(
  val email: String,
  val loginActionType: LoginActionType,
  val facilityName: String?,
)
