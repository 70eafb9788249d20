// Stand-in for the host IDE platform's ContentManager: the tabs of a tool window.
package com.intellij.ui.content;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;

public interface ContentManager extends Disposable {
    JComponent getComponent();

    Content getSelectedContent();

    Content[] getContents();

    void addContent(Content content);

    void addContentManagerListener(ContentManagerListener listener);
}
