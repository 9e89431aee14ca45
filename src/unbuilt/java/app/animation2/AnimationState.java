/*
 * Read-only view of an animation, exposed only through getters for its position, speed, index
 * range, status flags and settle edge.
 */
package app.animation2;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import target.AnimationTarget;

import z1.d5_2;
import z1.g5_2;

@d5_2
public interface AnimationState extends g5_2<Float> {

    @Nullable
    AnimationTarget getCurrentValue();

    float getProgress();

    float getVelocity();

    int getStartIndex();

    int getTargetIndex();

    boolean isSettled();

    boolean isReversed();

    boolean isAnimating();

    boolean isDragging();

    @Nullable
    AnimationEdge getSettleSpec();

    long getLastFrameTime();

    final class DefaultImpls {

        /**
         * Ignores its receiver and returns Long.MIN_VALUE, the smallest long value.
         */
        public static long getLastFrameTime(@NotNull AnimationState $this) {
            return Long.MIN_VALUE;
        }
    }
}
