// Stand-in for the host IDE platform's Messages: message dialogs, shown with Swing's option pane unless headless.
package com.intellij.openapi.ui;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Messages {
    public static void showErrorDialog(String message, String title) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return;
        }
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static Icon getErrorIcon() {
        return UIManager.getIcon("OptionPane.errorIcon");
    }

    public static int showDialog(Component parent, String message, String title, String[] options, int defaultOptionIndex, Icon icon) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return -1;
        }
        return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, icon,
                                            options, options.length > defaultOptionIndex ? options[defaultOptionIndex] : null);
    }

    public static void showMessageDialog(Component parent, String message, String title, Icon icon) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return;
        }
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.PLAIN_MESSAGE, icon);
    }
}
