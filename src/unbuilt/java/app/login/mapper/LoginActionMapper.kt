/*
 * Maps the network login action DTO to the app's LoginAction model.
 */
package app.login.mapper

import com.evsara.shared.networkservice.api.customer.dto.LoginActionDto
import app.login.model.LoginAction
import app.login.model.LoginActionType

fun LoginActionDto.toLoginAction(): LoginAction {
	// When fromValue finds no type, this throws rather than passing null on.
	return LoginAction(
		loginAction = LoginActionType.fromValue(loginAction)
			?: throw IllegalStateException("Couldn't get a login action"),
		facility = facility
	)
}
