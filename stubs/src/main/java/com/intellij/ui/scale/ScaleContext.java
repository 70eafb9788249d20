// Stand-in for the host IDE platform's ScaleContext: scale 1.
package com.intellij.ui.scale;

import java.awt.Component;

public final class ScaleContext {
  private ScaleContext() {
  }

  public static ScaleContext create() {
    return new ScaleContext();
  }

  public static ScaleContext create(Component component) {
    return new ScaleContext();
  }
}
