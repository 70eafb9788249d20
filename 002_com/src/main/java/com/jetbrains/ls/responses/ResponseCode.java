package com.jetbrains.ls.responses;

/**
 * The status code of a licence-server reply.
 */
public enum ResponseCode {
  OK,
  ERROR,
  UNAUTHORIZED,
  NO_LICENSE,
  TRIAL_NOT_ALLOWED
}
