package com.jetbrains.ls.responses;

/**
 * A licence-server reply.
 */
public abstract class AbstractResponse {
  private String message;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
