/*
 * Empty deprecated interface with no methods, so it can serve only as a type tag.
 */
package mediation;

@Deprecated
public interface LegacyMarker {
}
