// Stand-in for the host IDE platform's ToolWindowExtractorMode: how a tool window is shown to a client.
package com.intellij.ui.viewModel.extraction;

public enum ToolWindowExtractorMode {
    MIRROR, PER_CLIENT, FALLBACK, PROJECTOR_INSTANCING, PROJECTOR_STEALING, DISABLE, UNSUPPORTED;

    public boolean isUnsupported() {
        return this == UNSUPPORTED;
    }
}
