/*
 * Holds a mutable state flow of FeedTabKind that starts at PUBLISHED. The two suspend-style
 * methods emit a new value into it, and getPublishedState exposes the same flow as read-only.
 */
package selvovio;

import annotations.AnnotationMarker;

import app.marker.Continuation;
import app.variant.FeedTabKind;

import base.Unit;

import compose.StabilityInferred;

import contracts.NonNull;
import contracts.Nullable;

import di.support.InjectableMember;

import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.StateFlowFactory;

import intrinsics.CoroutineSingletons;

@AnnotationMarker
@StabilityInferred(parameters = 0)
public final class PublishedStateStore {
    public static final int $stable = 8;

    @NonNull
    public final MutableStateFlow<FeedTabKind> publishedState = StateFlowFactory.of(FeedTabKind.PUBLISHED);

    @InjectableMember
    public PublishedStateStore() {
    }

    @Nullable
    public final Object markPublished(@NonNull Continuation<? super Unit> continuation) {
        Object objEmit = this.publishedState.emit(FeedTabKind.PUBLISHED, continuation);
        // Passes the suspended marker through so the caller suspends; otherwise emission has
        // finished and Unit is returned.
        return objEmit == CoroutineSingletons.COROUTINE_SUSPENDED ? objEmit : Unit.INSTANCE;
    }

    @Nullable
    public final Object setState(@NonNull FeedTabKind feedTabKind, @NonNull Continuation<? super Unit> continuation) {
        Object objEmit = this.publishedState.emit(feedTabKind, continuation);
        // Follows the same suspend-or-Unit rule as markPublished, but emits the given kind, so
        // callers can move the state away from PUBLISHED.
        return objEmit == CoroutineSingletons.COROUTINE_SUSPENDED ? objEmit : Unit.INSTANCE;
    }

    @NonNull
    public final ReadOnlyStateFlow<FeedTabKind> getPublishedState() {
        return this.publishedState;
    }
}
