package com.intellij.ide.l.u;

import com.intellij.ide.stringtable.BitMixHash;
import com.intellij.ide.stringtable.ChainLink;

/**
 * The key derivation under the name this part's files call it by; the chain itself is
 * {@link BitMixHash}.
 */
public final class ss {
    private final ChainLink chain;

    private ss(ChainLink chain) {
        this.chain = chain;
    }

    public static ss a(long s1, long s2, Object o) {
        return new ss(BitMixHash.create(s1, s2, o));
    }

    public long a(long l) {
        return chain.next(l);
    }
}
