/*
 * Deprecated contract that forwards destroy, pause and resume events and also carries the
 * MediationMarker type.
 */
package mediation;

@Deprecated
public interface LifecycleMediationListener extends MediationMarker {
    void onDestroy();

    void onPause();

    void onResume();
}
