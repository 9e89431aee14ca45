/*
 * Declares two markers, the outer and a nested one, each extending ScopeBase directly.
 */
package di.scopes;

public interface NestedScopeRoot extends ScopeBase {
    interface NestedLeafScope extends ScopeBase {}
}
