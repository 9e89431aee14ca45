/*
 * Memberless marker extending ChildScope, hence also ParentScope and ScopeBase.
 */
package di.scopes;

public interface LeafScope extends ChildScope {}
