// Stand-in for the host IDE platform's Messages: message dialogs, shown with Swing's option pane unless headless.
package com.intellij.openapi.ui;

import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;

public class Messages {
    public static void showErrorDialog(String message, String title) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return;
        }
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
