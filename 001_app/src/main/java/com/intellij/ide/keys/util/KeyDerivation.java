package com.intellij.ide.keys.util;

import com.intellij.ide.stringtable.BitMixHash;
import com.intellij.ide.stringtable.ChainLink;

/**
 * The key derivation under the name the string decoders call it by; the chain itself is
 * {@link BitMixHash}.
 */
public final class KeyDerivation {
    private final ChainLink chain;

    private KeyDerivation(ChainLink chain) {
        this.chain = chain;
    }

    public static KeyDerivation create(long s1, long s2, Object o) {
        return new KeyDerivation(BitMixHash.create(s1, s2, o));
    }

    public long derive(long l) {
        return chain.next(l);
    }
}
