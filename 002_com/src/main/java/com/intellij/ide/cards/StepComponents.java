package com.intellij.ide.cards;

import com.intellij.ide.dialogs.ActionHandler;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.remote.session.OptionsModel;
import com.intellij.ide.remote.session.SessionController;
import com.intellij.ide.remote.session.StepModel;
import com.intellij.ide.remote.session.ViewModel;
import com.intellij.openapi.Disposable;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the card of a step of the licence dialog from the step's model.
 */
final class StepComponents {
  private static final long KEY = 0x5f3c1a2e77d1L;

  private StepComponents() {
  }

  @NotNull
  static JComponent create(@NotNull Object step, @NotNull Disposable parent, @NotNull ActionHandler handler) {
    if (step instanceof JComponent) {
      return (JComponent)step;
    }
    if (step instanceof StepModel) {
      return new StepPanel<>((StepModel)step, handler);
    }
    if (step instanceof ViewModel) {
      return new ConnectionPage(KEY, (ViewModel)step);
    }
    if (step instanceof OptionsModel) {
      return new SettingsPanel2(KEY, (OptionsModel)step);
    }
    if (step instanceof SessionController) {
      SessionController controller = (SessionController)step;
      if (controller.isServerForm()) {
        return new SessionSettingsPanel(Provider.DEFAULT, KEY, controller, parent);
      }
      return new LicenseAgreementPanel(Provider.DEFAULT, controller, handler, (int)(KEY >>> 32), (char)(KEY << 32 >>> 48),
                                       (char)(KEY << 48 >>> 48));
    }
    throw new IllegalArgumentException("no card for " + step);
  }
}
