package support.marker;

/**
 * Empty class with no members.
 */
public final class MarkerHolder {}
