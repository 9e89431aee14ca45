/*
 * Empty final class with no members that cannot be subclassed.
 */
package app.signature;

public final class KeepMarker {}
