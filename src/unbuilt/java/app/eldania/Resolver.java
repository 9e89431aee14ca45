/*
 * A single-method contract that turns a non-null ResolveRequest into a Resolution. The result may
 * be null, so callers must check it.
 */
package app.eldania;

import args.ResolveRequest;

import resolution.Resolution;

import annotations.NonNull;
import annotations.Nullable;

public interface Resolver {
	@Nullable
	Resolution resolve(@NonNull ResolveRequest request);
}
