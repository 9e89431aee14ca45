package app.io.seek

import n0.a3_2
import n0.b_2
import n0.l2_2
import n0.l_2
import s2.f_2
import z1.k2_2
import z1.z4_2

/**
 * Implementation of [SeekableInput] to perform a fun drag cancel animation.
 *
 * @param springOffset the stiffness of the spring animation performed on drag cancel.
 */
internal class SpringDragCancelledAnimation(
    private val springOffset: Float = 400f
) : SeekableInput {

  private val offsetAnimatable = b_2(f_2.c(), l2_2.h(f_2.b))
  private val positionState: k2_2<DragPosition?> = z4_2.g(null)

  override val length: f_2 get() = offsetAnimatable.v()

  override suspend fun seek(delta: DragPosition, position: f_2) {
    // Set first, so position reports delta for as long as seek stays suspended in the calls below.
    setPosition(delta)
    offsetAnimatable.C(position)
    offsetAnimatable.i(
        f_2.c(),
        l_2.p(stiffness = springOffset, visibilityThreshold = a3_2.f(f_2.b))
    )

    // Reached only after the call above returns, so position goes back to null only once that call
    // has finished.
    setPosition(null)
  }

  private fun setPosition(value: DragPosition?) {
    positionState.value = value
  }

  override val position: DragPosition? get() = positionState.value
}
