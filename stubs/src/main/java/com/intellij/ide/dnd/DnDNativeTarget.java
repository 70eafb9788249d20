// Stand-in for the host IDE platform's DnDNativeTarget: a drop target for drags from outside the IDE.
package com.intellij.ide.dnd;

import java.awt.datatransfer.Transferable;

public interface DnDNativeTarget {
    interface EventInfo {
        Transferable getTransferable();
    }
}
