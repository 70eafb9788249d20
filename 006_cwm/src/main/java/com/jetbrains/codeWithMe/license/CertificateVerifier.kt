package com.jetbrains.codeWithMe.license

/**
 * Verifies certificate chains against the given root certificates (PEM bytes).
 */
class CertificateVerifier(val rootCertificates: List<ByteArray>)
