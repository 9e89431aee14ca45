/*
 * Wraps a state holder, a spec and an animation object as a ComposeAnimation of type
 * ANIMATE_X_AS_STATE. Instances come only from the companion's parse extension, which returns null
 * when this type is disabled or when animator.v() is null. setValue then writes into the wrapped
 * state holder.
 */
package animation.tooling

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType
import animation.tooling.AnimationInfo.Params
import n0.s_2
import contracts.p_2

class AnimateXAsStateComposeAnimation<T, V : s_2> private constructor(
  internal val state: AnimationStateHolder<T>,
  internal val spec: n0.k_2<T>,
  override val animationObject: n0.b_2<T, V>
) : ComposeAnimation {

  override val type:
    ComposeAnimationType =
    ComposeAnimationType.ANIMATE_X_AS_STATE

  // Enum values expose all their constants as states, any other value only itself
  override val states: Set<Any> = (animationObject.v() as Any).let { initialValue ->
    initialValue.javaClass.enumConstants?.toSet() ?: setOf(initialValue)
  }

  override val label = animationObject.o()

  /**
   * The cast to T is unchecked, so a value of the wrong type is not rejected here.
   */
  fun setValue(value: Any) {
    @Suppress("UNCHECKED_CAST")
    state.setValue(value as T)
  }

  internal companion object {

    @set:p_2
    internal var isEnabled = ComposeAnimationType.values().any {
      it.name == "ANIMATE_X_AS_STATE"
    }

    internal fun <T, V : s_2> Params<T, V>.parse(): AnimateXAsStateComposeAnimation<*, *>? =
      if (!isEnabled) null else
        takeIf { it.animator.v() != null }
          ?.let { AnimateXAsStateComposeAnimation(it.state, it.spec, it.animator) }
  }
}
