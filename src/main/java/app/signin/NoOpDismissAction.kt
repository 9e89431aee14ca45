/*
 * Singleton dismiss handler that does nothing when invoked.
 */
package app.signin

object NoOpDismissAction : () -> Unit {

  override fun invoke() {
  }
}
