package com.jetbrains.codeWithMe.certpath;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

/**
 * A certificate-path builder over the given implementation and provider, built by {@link CertPathVerifier}.
 */
final class PathBuilderProvider extends CertPathBuilder {
    PathBuilderProvider(CertPathVerifier owner, CertPathBuilderSpi spi, Provider provider, String algorithm) {
        super(spi, provider, algorithm);
    }
}
