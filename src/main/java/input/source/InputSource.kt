/*
 * Wraps an Int as an inline value class with two named instances.
 */
package input.source

/**
 * Denotes an input source: touch or keyboard.
 */
@JvmInline value class InputSource(val value: Int) {

  /**
   * Any wrapped Int other than the two named values prints as Error.
   */
  override fun toString() = when (this) {
    Touch -> "Touch"
    Keyboard -> "Keyboard"
    else -> "Error"
  }

  companion object {
    val Touch = InputSource(TOUCH)
    val Keyboard = InputSource(KEYBOARD)
  }
}

private const val TOUCH = 1
private const val KEYBOARD = 2
