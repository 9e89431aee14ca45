/*
 * Builds a ComposeAnimation of type ANIMATED_CONTENT from an e2_2 object.
 */
package animation.tooling

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType
import n0.e2_2
import contracts.p_2

class AnimatedContentComposeAnimation<T> private constructor(
  override val animationObject: e2_2<T>,
  override val states: Set<Any>,
  override val label: String?
) : ComposeAnimation, AnimatedValueProvider<T> {

  override val type:
    ComposeAnimationType =
    ComposeAnimationType.ANIMATED_CONTENT

  internal companion object {

    @set:p_2
    internal var isEnabled = ComposeAnimationType.values().any {
      it.name == "ANIMATED_CONTENT"
    }

    /**
     * Returns null when disabled or when a.a() is null. An enum result supplies all its constants
     * as states, and a null b falls back to the result's simple class name.
     */
    internal fun e2_2<*>.parse(): AnimatedContentComposeAnimation<*>? =
      if (!isEnabled) null else a.a()?.let { initialState ->
        AnimatedContentComposeAnimation(this,
          initialState.javaClass.enumConstants?.toSet() ?: setOf(initialState),
          b ?: initialState::class.simpleName
        )
      }
  }
}
