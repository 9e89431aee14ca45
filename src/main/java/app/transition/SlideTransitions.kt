/*
 * Builds the slide animations used when navigating between screens. Eight lambda values, each an
 * extension on AnimatedContentTransitionScope<NavBackStackEntry>, pair an enter and an exit
 * transition by calling one of eight builder functions. Every builder uses the shared spring spec
 * and a fixed pixel offset, so the slide distance does not scale with the content's size.
 */
package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

// Animation spec shared by all slide transitions, created on first use
val transitionState: FiniteAnimationSpec<IntOffset> by lazy { spring(1f) }
/**
 * In the Start pair the new page enters from 1000 px to the right while the old one leaves 1000 px
 * to the left; the End pair mirrors this.
 */
val enterSlideStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterOffsetSmall() }
val exitSlideStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitOffsetNegSmall() }
val enterSlideEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterOffsetNegSmall() }
val exitSlideEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitOffsetSmall() }
/**
 * The Opposite pair moves both pages downward by 3000 px. The Third pair enters from 3000 px above
 * but also exits downward.
 */
val enterSlideOpposite: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterOffsetLarge() }
val exitSlideOpposite: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitOffsetLargeAlt() }
val enterSlideThird: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterOffsetNegLarge() }
val exitSlideThird: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitOffsetLarge() }

/**
 * The offset lambda ignores the full height passed to it, so content always starts 3000 px below
 * its resting place, whatever its size.
 */
fun enterOffsetLarge(): EnterTransition {
    return slideInVertically(
        transitionState, { 3000 })
}

fun enterOffsetNegSmall(): EnterTransition {
    return slideInHorizontally(transitionState, { -1000 })
}

fun enterOffsetSmall(): EnterTransition {
    return slideInHorizontally(transitionState, { 1000 })
}

fun enterOffsetNegLarge(): EnterTransition {
    return slideInVertically(
        transitionState, { -3000 })
}

fun exitOffsetLarge(): ExitTransition {
    return slideOutVertically(transitionState, { 3000 })
}

fun exitOffsetSmall(): ExitTransition {
    return slideOutHorizontally(transitionState, { 1000 })
}

fun exitOffsetNegSmall(): ExitTransition {
    return slideOutHorizontally(transitionState, { -1000 })
}

fun exitOffsetLargeAlt(): ExitTransition {
    return slideOutVertically(transitionState, { 3000 })
}
