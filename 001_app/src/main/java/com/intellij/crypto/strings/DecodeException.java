/*
 * Declares a checked exception that adds no state or behaviour to Exception.
 */
package com.intellij.crypto.strings;

public class DecodeException extends Exception {
}
