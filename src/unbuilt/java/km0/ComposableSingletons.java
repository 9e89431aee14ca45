/*
 * Holds five shared composable lambdas, one for each channel preview scenario, and each wraps the
 * matching preview singleton in a ComposableLambdaImpl. The static fields are built once when the
 * class initializes. The getters on INSTANCE return those fields, so every caller gets the same
 * lambda objects unless a field is reassigned.
 */
package km0;

import app.util.functional.Function2;

import base.Unit;

import contracts.NonNull;

import lambdas.ComposableLambdaImpl;

import runtime.Composer;

public final class ComposableSingletons {
    @NonNull
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each lambda pairs a fixed integer key and the false flag with its preview body, and each of
     * the five keys is distinct from the others.
     */
    @NonNull
    public static Function2<Composer, Integer, Unit> connectedPreviewLambda = (Function2) new ComposableLambdaImpl(1847958377, false, ConnectedPreview.INSTANCE);
    @NonNull
    public static Function2<Composer, Integer, Unit> connectingPreviewLambda = (Function2) new ComposableLambdaImpl(530700408, false, ConnectingPreview.INSTANCE);
    @NonNull
    public static Function2<Composer, Integer, Unit> offlinePreviewLambda = (Function2) new ComposableLambdaImpl(-2125966781, false, OfflinePreview.INSTANCE);
    @NonNull
    public static Function2<Composer, Integer, Unit> connectedWithUsersPreviewLambda = (Function2) new ComposableLambdaImpl(-287229214, false, ConnectedWithUsersPreview.INSTANCE);
    @NonNull
    public static Function2<Composer, Integer, Unit> connectedOtherChannelPreviewLambda = (Function2) new ComposableLambdaImpl(589597210, false, ConnectedOtherChannelPreview.INSTANCE);

    public ComposableSingletons() {
    }

    /**
     * The fields are public static but not final, and the getters read them at call time, so
     * assigning a new lambda to a field changes what its getter returns from then on.
     */
    @NonNull
    public final Function2<Composer, Integer, Unit> getConnectedPreview() {
        return connectedPreviewLambda;
    }

    @NonNull
    public final Function2<Composer, Integer, Unit> getConnectingPreview() {
        return connectingPreviewLambda;
    }

    @NonNull
    public final Function2<Composer, Integer, Unit> getOfflinePreview() {
        return offlinePreviewLambda;
    }

    @NonNull
    public final Function2<Composer, Integer, Unit> getConnectedWithUsersPreview() {
        return connectedWithUsersPreviewLambda;
    }

    @NonNull
    public final Function2<Composer, Integer, Unit> getConnectedOtherChannelPreview() {
        return connectedOtherChannelPreviewLambda;
    }
}
