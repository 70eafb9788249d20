/*
 * Declares x_2 with no methods; Log's FACTORY field holds an instance of it.
 */
package com.intellij.x.y;

public interface x_2 {
}
