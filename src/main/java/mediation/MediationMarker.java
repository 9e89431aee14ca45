/*
 * Empty interface with no members; LifecycleMediationListener extends it as a shared type tag.
 */
package mediation;

public interface MediationMarker {
}
