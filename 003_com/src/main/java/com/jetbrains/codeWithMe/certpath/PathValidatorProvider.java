package com.jetbrains.codeWithMe.certpath;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

/**
 * A certificate-path validator over the given implementation and provider, built by {@link CertPathVerifier}.
 */
final class PathValidatorProvider extends CertPathValidator {
    PathValidatorProvider(CertPathVerifier owner, CertPathValidatorSpi spi, Provider provider, String algorithm) {
        super(spi, provider, algorithm);
    }
}
