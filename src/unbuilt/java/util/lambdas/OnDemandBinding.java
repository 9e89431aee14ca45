package util.lambdas;

import bindings.Binding;

/**
 * Marker for bindings resolved on demand.
 */
public interface OnDemandBinding extends Binding {}
