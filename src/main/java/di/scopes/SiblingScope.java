/*
 * Memberless marker directly under ScopeBase, beside ParentScope; LeafSiblingScope extends it.
 */
package di.scopes;

public interface SiblingScope extends ScopeBase {}
