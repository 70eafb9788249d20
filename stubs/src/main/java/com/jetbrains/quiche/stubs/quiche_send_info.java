// Stand-in for the native QUIC library's binding of struct quiche_send_info, laid over memory the caller gives.
package com.jetbrains.quiche.stubs;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"data"})
public class quiche_send_info extends Structure {
    public byte[] data = new byte[256];

    public quiche_send_info(Pointer memory) {
        super(memory);
    }
}
