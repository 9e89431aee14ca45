/*
 * Exposes a fixed two-entry array of certificate sets from CertificateUtil, marked for testing.
 */
package app.signature;

import annotation.ForTesting;

@ForTesting
public final class CertificateList {
  public static final CertificateBase[] certificates = new CertificateBase[] {
      CertificateUtil.FIRST_CERTIFICATES,
      CertificateUtil.SECOND_CERTIFICATES,
  };
}
