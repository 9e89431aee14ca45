package caching;

/**
 * Marker interface without members.
 */
@metadata.InterfaceMarker
public interface Marker {}
