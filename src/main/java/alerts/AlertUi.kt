/*
 * Holds an alert's title, message and display flags, with severity drawn from a closed set of
 * three kinds.
 */
package alerts

data class AlertUi(
    val title: String,
    val message: String,
    val type: AlertType = AlertType.DefaultAlertType,
    val overlay: Boolean = false,
    val showCloseButtonOnly: Boolean = false
) {
    sealed interface AlertType {
        object DefaultAlertType : AlertType
        object WarningAlertType : AlertType
        object ErrorAlertType : AlertType
    }
}
