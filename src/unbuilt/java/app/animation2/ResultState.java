/*
 * Status of a result that may still be pending, read through four boolean queries, getError and
 * getValue; await suspends and resumes its continuation with an AnimationTarget.
 */
package app.animation2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import target.AnimationTarget;

import z1.d5_2;
import z1.g5_2;

@d5_2
public interface ResultState extends g5_2<AnimationTarget> {

    boolean isLoading();

    boolean isCompleted();

    boolean isCancelled();

    boolean isFailed();

    @Nullable
    Throwable getError();

    @Nullable
    AnimationTarget getValue();

    @Nullable
    Object await(@NotNull Continuation<? super AnimationTarget> $completion);

}
