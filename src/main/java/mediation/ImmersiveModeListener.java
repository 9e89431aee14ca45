package mediation;

/**
 * Used to notify caller when immersive mode has been updated.
 */
public interface ImmersiveModeListener {
    /**
     * Called when immersive mode has been updated.
     *
     * @param isImmersive {@code true} if the app is now in immersive mode.
     */
    void onImmersiveModeUpdated(boolean isImmersive);
}
