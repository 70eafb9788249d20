package com.jetbrains.codeWithMe.certpath;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/**
 * Result of {@link CertPathVerifier#buildCertPath}: the target certificate and the validated path to it.
 */
public final class Strings {
    private final X509Certificate certificate;
    private final CertPath certPath;

    public Strings(X509Certificate certificate, CertPath certPath) {
        this.certificate = certificate;
        this.certPath = certPath;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public CertPath getCertPath() {
        return certPath;
    }
}
