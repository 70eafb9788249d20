package com.intellij.ide.licensing;

import java.io.IOException;

/**
 * A licence JSON document that does not parse.
 */
public class JsonSyntaxException extends IOException {
  public JsonSyntaxException(String message) {
    super(message);
  }
}
