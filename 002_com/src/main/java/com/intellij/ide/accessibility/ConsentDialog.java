package com.intellij.ide.accessibility;

import com.intellij.openapi.util.Disposer;

import javax.swing.JDialog;
import java.awt.Window;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The window that shows the sign-in and consent panel; the panel closes it when the flow is done.
 */
public final class ConsentDialog {
  private static final long KEY = 0x1b7e45c09a23L;

  private ConsentDialog() {
  }

  @NotNull
  public static JDialog create(@Nullable Window owner, @NotNull RemoteEndpoint model, @NotNull ConsentCallback kind,
                               @NotNull String title) {
    JDialog dialog = new JDialog(owner, title);
    ConsentPanel[] panel = new ConsentPanel[1];
    panel[0] = new ConsentPanel(model, KEY, () -> {
      dialog.dispose();
      Disposer.dispose(panel[0]);
    }, kind, title);
    dialog.setContentPane(panel[0]);
    dialog.setSize(800, 600);
    dialog.setLocationRelativeTo(owner);
    return dialog;
  }
}
