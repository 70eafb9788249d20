/*
 * Wraps one NodeTransferData payload for AWT data transfer, offered under the single node flavor
 * from DropSupport.
 */
package app.diagram;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Custom transfer wrapper for node drag and drop.
 */
final class NodeTransferable implements Transferable {
    
    private final NodeTransferData payload;
    
    
    NodeTransferable(
    final NodeTransferData payload) {
        this.payload = payload;
    }
    
    /**
     * Get the data that has been dragged.
     */
    public Object getTransferData(DataFlavor df)
    throws UnsupportedFlavorException, IOException {
        // Any other flavor throws UnsupportedFlavorException instead of returning null.
        if (df != DropSupport.getNodeFlavor())
            throw new UnsupportedFlavorException(df);
        return payload;
    }
    
    public DataFlavor[] getTransferDataFlavors() {
        // A new array is built on each call, so callers can change it without affecting later
        // results.
        return new DataFlavor[]{DropSupport.getNodeFlavor()};
    }
    
    public boolean isDataFlavorSupported(DataFlavor df) {
        return DropSupport.getNodeFlavor().equals(df);
    }
    
} // NodeTransferable
