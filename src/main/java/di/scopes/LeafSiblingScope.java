/*
 * Memberless marker under SiblingScope, so it is a ScopeBase but not a ParentScope.
 */
package di.scopes;

public interface LeafSiblingScope extends SiblingScope {}
