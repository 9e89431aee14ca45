package app.animation;

import androidx.compose.animation.tooling.ComposeAnimatedProperty;
import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.TransitionInfo;

import animationstate.AnimationState;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Couples a Compose tooling animation of type T with a state type TState, so a preview inspector
 * can read properties, set state and seek through time.
 */
public interface AnimatedTransition<T extends ComposeAnimation, TState extends AnimationState> {

    /**
     * Gets the source {@link ComposeAnimation}.
     */
    @NotNull
    T getAnimation();

    /**
     * Gets the animated properties.
     */
    @NotNull
    List<ComposeAnimatedProperty> getAnimatedProperties();

    /**
     * Sets the current state.
     */
    void setState(@NotNull TState state);

    /**
     * Gets the current state.
     */
    @NotNull
    TState getState();

    /**
     * Calls {@link #setStateParameters(Object, Object)}, passing null as the second parameter when bit 2 of the mask is set.
     */
    static void setStateParametersWithDefaults(AnimatedTransition transition, Object param1, Object param2, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which this form cannot
        // route, so it fails at once rather than dropping the call.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStateParameters");
        }
        // Mask bit 2 marks the second argument as omitted, so null is passed in its place whatever
        // param2 holds; mask 0 passes both as given.
        transition.setStateParameters(param1, (mask & 2) != 0 ? null : param2);
    }

    void setStateParameters(@NotNull Object param1, @Nullable Object param2);

    /**
     * Gets the transition information for the given time.
     */
    @NotNull
    List<TransitionInfo> getTransitionInfos(long clock);

    /**
     * Seeks the animation to the given play time.
     */
    void seekTo(long playTime);

    /**
     * Gets the start time of this animation.
     */
    long getStartTime();

    /**
     * Gets the duration of this animation.
     */
    long getDuration();
}
