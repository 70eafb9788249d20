package com.jetbrains.ls.responses;

/**
 * The licence server's answer to a request for the agreement text.
 */
public class ObtainAgreementResponse {
  private final ResponseCode responseCode;
  private final String content;
  private final String message;

  public ObtainAgreementResponse(ResponseCode responseCode, String content, String message) {
    this.responseCode = responseCode;
    this.content = content;
    this.message = message;
  }

  public ResponseCode getResponseCode() {
    return responseCode;
  }

  public String getContent() {
    return content;
  }

  public String getMessage() {
    return message;
  }
}
