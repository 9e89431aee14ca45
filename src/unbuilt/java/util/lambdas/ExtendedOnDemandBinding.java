package util.lambdas;

/**
 * An {@link OnDemandBinding} with no further members.
 */
public interface ExtendedOnDemandBinding extends OnDemandBinding {}
