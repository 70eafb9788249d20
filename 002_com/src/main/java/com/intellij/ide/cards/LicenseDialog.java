package com.intellij.ide.cards;

import com.intellij.ide.dialogs.ActionHandler;
import com.intellij.ide.remote.session.StepModel;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import javax.swing.JDialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The licence dialog: the card of its first step, which hosts the cards of the steps after it.
 */
public final class LicenseDialog {
  private LicenseDialog() {
  }

  @NotNull
  public static JDialog create(@Nullable Window owner, @NotNull String title, @NotNull StepModel model,
                               @NotNull ActionHandler handler) {
    JDialog dialog = new JDialog(owner, title);
    Disposable disposable = Disposer.newDisposable();
    dialog.setContentPane(StepComponents.create(model, disposable, handler));
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent e) {
        Disposer.dispose(disposable);
      }
    });
    dialog.setSize(640, 480);
    dialog.setLocationRelativeTo(owner);
    return dialog;
  }
}
