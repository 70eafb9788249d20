// Stand-in for the host IDE platform's ToolWindowExtractorEP: a tool window id with the mode it is shown in.
package com.intellij.ui.viewModel.extraction;

import com.intellij.openapi.extensions.ExtensionPointName;

public class ToolWindowExtractorEP {
    public static final ExtensionPointName<ToolWindowExtractorEP> EP_NAME =
        new ExtensionPointName<>("com.intellij.toolWindowExtractor");
    public String id;
    public ToolWindowExtractorMode mode;

    public String getId() {
        return id;
    }

    public ToolWindowExtractorMode getMode() {
        return mode;
    }
}
