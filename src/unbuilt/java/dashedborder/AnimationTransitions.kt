/*
 * Supplies eight navigation transition lambdas over ViewBase, each choosing between a plain fade
 * and one of the offset transitions imported from the transition package. The choice rests only on
 * whether a destination route is a member of Routes.FadeOnly.routes. Enter transitions 1, 2 and 4
 * look up the destination through i(), while enter transition 3 and all four exits look it up
 * through d(). The numbers in the names pair large and small offsets, with 3 and 4 using the
 * negative enter offsets and the alternate large exit.
 */
package dashedborder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.callback.Routes
import navigation.ViewBase
import transition.enterOffsetLarge
import transition.enterOffsetNegLarge
import transition.enterOffsetNegSmall
import transition.enterOffsetSmall
import transition.exitOffsetLarge
import transition.exitOffsetLargeAlt
import transition.exitOffsetSmall

// Destinations listed in Routes.FadeOnly get a plain fade instead of the offset transition.

val enterTransition1: AnimatedContentTransitionScope<ViewBase>.() -> EnterTransition? = {
    if (i().destination.route in Routes.FadeOnly.routes) {
        fadeIn()
    } else {
        enterOffsetLarge()
    }
}

/**
 * Same fade test as enterTransition1; only the fallback differs, a small offset instead of a large
 * one.
 */
val enterTransition2: AnimatedContentTransitionScope<ViewBase>.() -> EnterTransition? = {
    if (i().destination.route in Routes.FadeOnly.routes) {
        fadeIn()
    } else {
        enterOffsetSmall()
    }
}

val exitTransition1: AnimatedContentTransitionScope<ViewBase>.() -> ExitTransition? = {
    if (d().destination.route in Routes.FadeOnly.routes) {
        fadeOut()
    } else {
        exitOffsetLarge()
    }
}

val exitTransition2: AnimatedContentTransitionScope<ViewBase>.() -> ExitTransition? = {
    if (d().destination.route in Routes.FadeOnly.routes) {
        fadeOut()
    } else {
        exitOffsetSmall()
    }
}

/**
 * Unlike the other enter transitions, this one tests the route reached through d().
 */
val enterTransition3: AnimatedContentTransitionScope<ViewBase>.() -> EnterTransition? = {
    if (d().destination.route in Routes.FadeOnly.routes) {
        fadeIn()
    } else {
        enterOffsetNegLarge()
    }
}

val enterTransition4: AnimatedContentTransitionScope<ViewBase>.() -> EnterTransition? = {
    if (i().destination.route in Routes.FadeOnly.routes) {
        fadeIn()
    } else {
        enterOffsetNegSmall()
    }
}

val exitTransition3: AnimatedContentTransitionScope<ViewBase>.() -> ExitTransition? = {
    if (d().destination.route in Routes.FadeOnly.routes) {
        fadeOut()
    } else {
        exitOffsetLargeAlt()
    }
}

val exitTransition4: AnimatedContentTransitionScope<ViewBase>.() -> ExitTransition? = {
    if (d().destination.route in Routes.FadeOnly.routes) {
        fadeOut()
    } else {
        exitOffsetSmall()
    }
}
