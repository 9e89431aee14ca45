package app.data;

/**
 * Holds a raw byte payload together with two associated strings.
 */
public final class RawPayload {
	public final byte[] payload;
	public final String name;
	public final String contentType;

	/**
	 * The arguments are stored as given; the array is not copied, so later changes by the caller
	 * show through.
	 */
	public RawPayload(byte[] bArray, String eventName, String implemntId) {
		payload = bArray;
		name = eventName;
		contentType = implemntId;
	}
}
