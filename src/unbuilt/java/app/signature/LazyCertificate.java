/*
 * Certificate whose bytes come from computeBytes and are cached through a weak reference, so the
 * garbage collector may drop them and they are recomputed on demand.
 */
package app.signature;

import java.lang.ref.WeakReference;

public abstract class LazyCertificate extends CertificateBase {
  public static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);

  public WeakReference<byte[]> cachedBytes = emptyRef;

  public LazyCertificate(byte[] encodedCertificate) {
    super(encodedCertificate);
  }

  /**
   * Retrieve the certificate bytes.
   *
   * <p>Called by {@link LazyCertificate#getBytes()} whenever no cached copy is held.
   */
  public abstract byte[] computeBytes();

  @Override
  public final byte[] getBytes() {
    byte[] bytes;
    // computeBytes runs while holding the lock, so concurrent callers wait and then reuse the
    // array it cached.
    synchronized (this) {
      bytes = cachedBytes.get();
      if (bytes == null) {
        bytes = computeBytes();
        cachedBytes = new WeakReference<>(bytes);
      }
    }
    return bytes;
  }
}
