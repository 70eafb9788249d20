package com.jetbrains.codeWithMe.certpath;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

/**
 * A certificate store over the given implementation and provider, built by {@link CertPathVerifier}.
 */
final class CollectionCertStoreProvider extends CertStore {
    CollectionCertStoreProvider(CertPathVerifier owner, CertStoreSpi spi, Provider provider, String type,
                                CertStoreParameters parameters) {
        super(spi, provider, type, parameters);
    }
}
