/*
 * Memberless marker that is a ParentScope, and through it a ScopeBase.
 */
package di.scopes;

public interface ChildScope extends ParentScope {}
