// Stand-in for the embedded browser's CefPostDataElement: one block of bytes of a request body.
package org.cef.network;

import java.util.Arrays;

public class CefPostDataElement {
    private byte[] bytes = new byte[0];

    public static CefPostDataElement create() {
        return new CefPostDataElement();
    }

    public void setToBytes(int size, byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, size);
    }

    public int getBytesCount() {
        return bytes.length;
    }

    public int getBytes(int size, byte[] out) {
        int n = Math.min(size, bytes.length);
        System.arraycopy(bytes, 0, out, 0, n);
        return n;
    }
}
