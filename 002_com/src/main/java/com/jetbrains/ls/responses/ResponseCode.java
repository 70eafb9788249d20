package com.jetbrains.ls.responses;

/**
 * The result code of a licence-server answer.
 */
public enum ResponseCode {
  OK,
  ERROR
}
