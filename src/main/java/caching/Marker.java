package caching;

/**
 * Marker interface without members.
 */
public interface Marker {}
