/*
 * Adds two suspending operations to AnimationState: animate, which takes a full set of animation
 * parameters, and snapTo, which takes a target, progress, start index and change flag.
 * DefaultImpls holds static bridges for calls that omit arguments: each fills the omitted ones,
 * chosen by bits of a mask, from the receiver's current state or from fixed values, then forwards
 * to the interface method on the same receiver.
 */
package app.animation2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import target.AnimationTarget;

import z1.d5_2;

@d5_2
public interface ProgressAnimator extends AnimationState {
    @Nullable
    Object animate(@Nullable AnimationTarget target, int startIndex, int targetIndex, boolean reversed, float velocity, @Nullable AnimationEdge settleSpec, float initialProgress, boolean resume, @NotNull AnimationUpdateMode updateMode, boolean force, boolean syncFrames, @NotNull Continuation<? super Unit> content);

    @Nullable
    Object snapTo(@Nullable AnimationTarget target, float progress, int startIndex, boolean progressChanged, @NotNull Continuation<? super Unit> inner);

    public final class DefaultImpls {
        public static long getLastFrameTime(@NotNull ProgressAnimator $this) {
            return Long.MIN_VALUE;
        }

        // Each set bit in mask means the matching argument takes its default value.
        public static Object animate(ProgressAnimator $this, AnimationTarget target, int startIndex, int targetIndex, boolean reversed, float velocity, AnimationEdge settleSpec, float initialProgress, boolean resume, AnimationUpdateMode updateMode, boolean force, boolean syncFrames, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall is rejected before any default is filled in.
            if (superCall != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animate");

            // Mask bit 1, for target, is never tested, so target is forwarded exactly as passed;
            // the index and direction defaults read the receiver's current getters.
            if ((mask & 2) != 0)
                startIndex = $this.getStartIndex();

            if ((mask & 4) != 0)
                targetIndex = $this.getTargetIndex();

            if ((mask & 8) != 0)
                reversed = $this.isReversed();

            // Velocity and settle edge are resolved into locals first because the initialProgress
            // default below is computed from them.
            float param = (mask & 16) != 0 ? $this.getVelocity() : velocity;
            AnimationEdge edge = (mask & 32) != 0 ? $this.getSettleSpec() : settleSpec;

            // Uses the resolved values: with mask 80 (16 | 64), calculateProgress receives target,
            // the caller's settleSpec and the receiver's current velocity.
            if ((mask & 64) != 0)
                initialProgress = ProgressAnimatorKt.calculateProgress(target, edge, param);

            if ((mask & 128) != 0)
                resume = false;

            // Bits 128 through 1024 fall back to constants rather than to receiver state.
            if ((mask & 256) != 0)
                updateMode = AnimationUpdateMode.Immediately;

            if ((mask & 512) != 0)
                force = false;

            if ((mask & 1024) != 0)
                syncFrames = false;

            return $this.animate(target, startIndex, targetIndex, reversed, param, edge, initialProgress, resume, updateMode, force, syncFrames, continuation);
        }

        public static Object snapTo(ProgressAnimator $this, AnimationTarget target, float progress, int startIndex, boolean progressChanged, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snapTo");
            }
            if ((mask & 1) != 0) {
                target = $this.getCurrentValue();
            }
            if ((mask & 2) != 0) {
                progress = $this.getProgress();
            }
            if ((mask & 4) != 0) {
                startIndex = $this.getStartIndex();
            }
            // Compared against progress after the bit-2 step, so mask 10 (2 | 8) sets progress to
            // getProgress() and progressChanged to false for any non-NaN value; with mask 8 alone,
            // passing 0.5 while current progress is 0.25 gives true.
            if ((mask & 8) != 0) {
                progressChanged = (progress != $this.getProgress());
            }
            return $this.snapTo(target, progress, startIndex, progressChanged, continuation);
        }
    }
}
