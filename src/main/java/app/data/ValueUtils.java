package app.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Collection of general-purpose utility functions.
 */
public final class ValueUtils {
	/**
	 * Creates a deep copy of the given object using Java serialization.
	 * <p>
	 * Note: This works for all objects that implement Serializable, recursively copying any objects
	 * referenced from the main object.
	 * 
	 * @return the copied object, or null if it could not be written or read back.
	 */
	public static Object deepCopy(Object src) {
		if (src == null) {
			return null;
		}

		ByteArrayOutputStream byteArrayOutStream = null;
		ObjectOutputStream objectOutStream = null;
		ObjectInputStream objectInStream = null;
		try {
			// Write the object to our output stream
			byteArrayOutStream = new ByteArrayOutputStream();
			objectOutStream = new ObjectOutputStream(byteArrayOutStream);
			objectOutStream.writeObject(src);
			// Flushing before toByteArray makes sure buffered object data is in the byte array
			// before it is read back.
			objectOutStream.flush();

			// Read and return the new object from the input buffer
			objectInStream = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutStream
					.toByteArray()));
			return objectInStream.readObject();
		} catch (IOException e) {
			// Failing to serialize, for example a field that is not Serializable, yields null, the
			// same as a null input.
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		} finally {
			// Each stream is closed separately so a failure closing one does not stop the other
			// from being closed.
			if (objectOutStream != null) {
				try {
					objectOutStream.close();
				} catch (IOException e) {
					// Nothing to do here
				}
			}
			if (objectInStream != null) {
				try {
					objectInStream.close();
				} catch (IOException e) {
					// Nothing to do here
				}
			}
		}
	}

	/**
	 * Looks up the value in a parallel array based on the key's index in a given array.
	 * 
	 * @param searchKey   The name of the value to search for in keys
	 * @param keys        Property names that correspond with the array passed in as values
	 * @param values      Property values
	 * @return The value, or null if not found
	 */
	public static String lookupValue(String searchKey, String[] keys, String[] values) {
		Preconditions.checkNotNull(keys);
		Preconditions.checkNotNull(values);
		// Only the shared prefix is searched, so extra entries in the longer array are ignored
		// instead of causing an index error.
		int length = Math.min(keys.length, values.length);
		for (int i = 0; i < length; i++) {
			// The keys are in the same order as the values
			// (i.e. keys[i] corresponds with values[i])
			String key = keys[i];
			// A null search key matches only a null key; otherwise equals is used, so null keys
			// never match a non-null search key.
			if ((searchKey == null && key == null) || (searchKey != null && searchKey.equals(key))) {
				return values[i];
			}
		}

		return null;
	}

}
