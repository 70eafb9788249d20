// Stand-in for the host IDE platform's Messages: modal questions to the user; with no screen they are answered Cancel.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.GraphicsEnvironment;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public final class Messages {
    public static final int OK = 0;
    public static final int CANCEL = 2;

    private Messages() {
    }

    public static Icon getWarningIcon() {
        return UIManager.getIcon("OptionPane.warningIcon");
    }

    public static int showOkCancelDialog(Project project, String message, String title, String okText, String cancelText, Icon icon) {
        if (GraphicsEnvironment.isHeadless()) return CANCEL;
        int answer = JOptionPane.showOptionDialog(null, message, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE,
                                                  icon, new Object[]{okText, cancelText}, okText);
        return answer == 0 ? OK : CANCEL;
    }
}
