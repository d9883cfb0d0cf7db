/*
 * Exposes the primary and secondary certificate signatures from CertificateReferences as static
 * constants, set once when the class initializes.
 */
package app.mlite;

import android.content.pm.Signature;

public final class Signatures {
    public static final Signature primarySignature;
    public static final Signature secondarySignature;

    static {
        secondarySignature = CertificateReferences.secondaryCertificate;
        primarySignature = CertificateReferences.primaryCertificate;
    }
}
