/*
 * Adds a readiness check to a provider that supplies the ad's view.
 */
package mediation;

public interface ViewReadinessProvider extends ViewProvider {
    boolean isReady();
}
