/*
 * Listener base whose two hooks do nothing, so subclasses override only the events they need.
 */
package app.util.text;

public abstract class ConstraintStateListener {
    public void onConstraintAdded(int stateId, int constraintId){}
    public void onConstraintRemoved(int stateId, int constraintId){}
}
