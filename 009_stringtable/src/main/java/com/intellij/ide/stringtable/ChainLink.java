package com.intellij.ide.stringtable;

/**
 * One link of a key-derivation chain: each call to next() gives a value and advances every link
 * after it.
 */
public interface ChainLink {
    long next(long l);

    void setKey(long l);

    void link(ChainLink s);

    boolean precedes(ChainLink s);

    int[] getRotations();
}
