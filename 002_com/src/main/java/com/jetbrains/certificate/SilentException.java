/*
 * Checked exception that carries the CertificateChainValidator it was raised for, and records no
 * stack frames when built.
 */
package com.jetbrains.certificate;

class SilentException extends Exception {
    /**
     * Assigned once by the constructor and never checked, so it holds null if null is passed.
     */
    final CertificateChainValidator validator;
    SilentException(CertificateChainValidator validator, String message) {
        super(message);
        this.validator = validator;
    }
    // Skips capturing the stack trace
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
