package com.intellij.ide.stringtable;

/**
 * The table side of the key-derivation chain: joins two links into one chain, and is told when
 * the node registry has been rebuilt or given new tables.
 */
public class StringTable {
    private static boolean enabled;
    private boolean released;

    static void setEnabled(boolean on) {
        enabled = on;
    }

    // Appends second behind first and returns the head of the chain.
    static ChainLink link(ChainLink first, ChainLink second) {
        first.link(second);
        return first;
    }

    void release() {
        released = true;
    }

    void reset() {
        released = false;
    }
}
