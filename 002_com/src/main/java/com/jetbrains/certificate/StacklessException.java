/*
 * Checked exception tied to a CertificateChainValidator, whose stack trace stays empty because
 * capture is overridden.
 */
package com.jetbrains.certificate;

class StacklessException extends Exception {
    /**
     * Final reference fixed at construction; the constructor stores any value given, null
     * included.
     */
    final CertificateChainValidator validator;
    StacklessException(CertificateChainValidator validator, String message) {
        super(message);
        this.validator = validator;
    }
    // Skips capturing the stack trace
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
