package di.scopes;

/**
 * Root of the scope chain: ParentScope, SiblingScope and NestedScopeRoot extend it.
 */
public interface ScopeBase {}
