package com.intellij.ide.remote.licensing;

/**
 * Activation through the signed-in account; its steps are reached by key.
 */
public class AccountLicensing extends com.intellij.ide.remote.LicensingComponent {
}
