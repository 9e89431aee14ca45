/*
 * Keeps the full byte array and passes the base class a copy of only its first 25 bytes,
 * zero-padded if shorter.
 */
package app.signature;

import java.util.Arrays;

public final class FixedCertificate extends CertificateBase {
  public final byte[] bytes;

  public FixedCertificate(byte[] bytes) {
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }

  @Override
  public final byte[] getBytes() {
    return bytes;
  }
}
