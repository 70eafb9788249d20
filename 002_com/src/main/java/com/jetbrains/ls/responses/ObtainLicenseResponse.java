package com.jetbrains.ls.responses;

/**
 * The licence server's reply to a licence request.
 */
public class ObtainLicenseResponse extends AbstractResponse {
}
