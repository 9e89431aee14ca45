/*
 * Memberless marker directly under ScopeBase; ChildScope, and through it LeafScope and ScopeRoot,
 * extend it.
 */
package di.scopes;

public interface ParentScope extends ScopeBase {}
