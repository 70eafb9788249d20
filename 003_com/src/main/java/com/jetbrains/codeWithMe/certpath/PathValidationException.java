package com.jetbrains.codeWithMe.certpath;

/**
 * Any failure of the certificate-path check.
 */
public class PathValidationException extends Exception {
    public PathValidationException(String message) {
        super(message);
    }

    public PathValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
