// Stand-in for the host IDE platform's ViewModelToolWindowFactory: a tool-window factory that builds view models.
package com.intellij.ui.viewModel.extraction;

import com.intellij.openapi.wm.ToolWindowFactory;

public interface ViewModelToolWindowFactory extends ToolWindowFactory {
}
