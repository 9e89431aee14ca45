/*
 * Marker extending ChildScope, so it is also a ParentScope and ScopeBase.
 */
package di.scopes;

public interface ScopeRoot extends ChildScope {}
