// Stand-in for the host IDE platform's MessageDialogBuilder: a message with buttons in an option pane.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.JOptionPane;
import java.awt.Component;

public final class MessageDialogBuilder {
  private MessageDialogBuilder() {
  }

  public static final class Message {
    private final String title;
    private final String message;
    private String[] buttons = {"OK"};

    public Message(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    public String show(Project project, Component parent) {
      int choice = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.QUESTION_MESSAGE, null, buttons, buttons[0]);
      return choice < 0 ? null : buttons[choice];
    }
  }
}
