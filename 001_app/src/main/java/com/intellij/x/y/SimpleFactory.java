/*
 * Supplies an empty implementation of x_2, which Log creates as its static factory.
 */
package com.intellij.x.y;

class SimpleFactory implements x_2 {
}
