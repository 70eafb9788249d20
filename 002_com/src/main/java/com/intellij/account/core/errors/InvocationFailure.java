package com.intellij.account.core.errors;

/**
 * {@link com.intellij.account.core.error.InvocationFailure} under the name the certificate validator uses.
 */
public class InvocationFailure extends com.intellij.account.core.error.InvocationFailure {
}
