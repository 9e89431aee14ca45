/*
 * Empty public class with no members, left open for subclassing.
 */
package app.signature;

public class SignatureMarker {}
