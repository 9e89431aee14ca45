/*
 * Singleton no-op handler for any parameter typed as () -> Unit.
 */
package app.signin

object NoOpClickAction : () -> Unit {

  override fun invoke() {
  }
}
