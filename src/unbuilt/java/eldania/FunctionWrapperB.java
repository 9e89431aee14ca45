/*
 * Holds a ScopeKey. invoke casts its argument to MemberScope and returns OptionsBase.findInScope's
 * result, so an argument of any other type throws ClassCastException.
 */
package eldania;

import functional.Function1;
import keys.ScopeKey;

public class FunctionWrapperB implements Function1 {
	public final ScopeKey scope;

	public FunctionWrapperB(ScopeKey scopeKey) {
		this.scope = scopeKey;
	}

	@Override
	public Object invoke(Object p) {
		return OptionsBase.findInScope(this.scope, (kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope) p);
	}

}
