package app.transition

import androidx.compose.animation.a0_2
import androidx.compose.animation.c0_2
import androidx.compose.animation.e0_2
import androidx.compose.animation.j_2
import g4.q_2
import n0.l_2
import n0.y1_2
import w8.t_2

// Animation spec shared by all slide transitions, created on first use
val transitionState: y1_2<q_2> by lazy { l_2.p(1f) }
/**
 * In the Start pair the entering content gets +1000 and the leaving content gets -1000. The End
 * pair below uses the same magnitude with both signs flipped.
 */
val enterSlideStart: j_2<t_2>.() -> c0_2 = { enterOffsetSmall() }
val exitSlideStart: j_2<t_2>.() -> e0_2 = { exitOffsetNegSmall() }
val enterSlideEnd: j_2<t_2>.() -> c0_2 = { enterOffsetNegSmall() }
val exitSlideEnd: j_2<t_2>.() -> e0_2 = { exitOffsetSmall() }
/**
 * Opposite and Third use magnitude 3000 through J and P. Both exits pass +3000, so only their
 * enter offsets differ in sign.
 */
val enterSlideOpposite: j_2<t_2>.() -> c0_2 = { enterOffsetLarge() }
val exitSlideOpposite: j_2<t_2>.() -> e0_2 = { exitOffsetLargeAlt() }
val enterSlideThird: j_2<t_2>.() -> c0_2 = { enterOffsetNegLarge() }
val exitSlideThird: j_2<t_2>.() -> e0_2 = { exitOffsetLarge() }

/**
 * Every offset helper passes the shared transitionState, so all slides follow one spec.
 */
fun enterOffsetLarge(): c0_2 {
    return a0_2.J(
        transitionState, { 3000 })
}

fun enterOffsetNegSmall(): c0_2 {
    return a0_2.H(transitionState, { -1000 })
}

fun enterOffsetSmall(): c0_2 {
    return a0_2.H(transitionState, { 1000 })
}

fun enterOffsetNegLarge(): c0_2 {
    return a0_2.J(
        transitionState, { -3000 })
}

fun exitOffsetLarge(): e0_2 {
    return a0_2.P(transitionState, { 3000 })
}

fun exitOffsetSmall(): e0_2 {
    return a0_2.N(transitionState, { 1000 })
}

fun exitOffsetNegSmall(): e0_2 {
    return a0_2.N(transitionState, { -1000 })
}

fun exitOffsetLargeAlt(): e0_2 {
    return a0_2.P(transitionState, { 3000 })
}
