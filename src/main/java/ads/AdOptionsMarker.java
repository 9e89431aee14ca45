/*
 * Empty marker interface with no methods; PublisherAdViewOptions.Builder stores instances of it.
 */
package ads;

@Deprecated
public interface AdOptionsMarker {
}
