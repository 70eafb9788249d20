// Stand-in for the host IDE platform's AllIcons: small plain icons drawn in place of the platform's images.
package com.intellij.icons;

import javax.swing.Icon;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public final class AllIcons {
  private AllIcons() {
  }

  static Icon square(Color color) {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(color);
        g.fillRect(x + 2, y + 2, 12, 12);
      }

      @Override
      public int getIconWidth() {
        return 16;
      }

      @Override
      public int getIconHeight() {
        return 16;
      }
    };
  }

  public static final class Actions {
    public static final Icon Back = square(Color.GRAY);
    public static final Icon Preview = square(Color.GRAY);

    private Actions() {
    }
  }

  public static final class General {
    public static final Icon ArrowDown = new Arrow(true);
    public static final Icon ArrowRight = new Arrow(false);
    public static final Icon NotificationWarning = square(Color.ORANGE);
    public static final Icon SuccessLogin = square(new Color(0x4CAF50));

    private General() {
    }
  }

  public static final class Debugger {
    public static final Icon Console = square(Color.DARK_GRAY);

    private Debugger() {
    }
  }

  public static final class Ide {
    public static final Icon External_link_arrow = square(new Color(0x2470B3));
  }

  private static final class Arrow implements Icon {
    private final boolean down;

    Arrow(boolean down) {
      this.down = down;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      if (down) {
        g.fillPolygon(new int[]{x + 3, x + 13, x + 8}, new int[]{y + 5, y + 5, y + 11}, 3);
      }
      else {
        g.fillPolygon(new int[]{x + 5, x + 5, x + 11}, new int[]{y + 3, y + 13, y + 8}, 3);
      }
    }

    @Override
    public int getIconWidth() {
      return 16;
    }

    @Override
    public int getIconHeight() {
      return 16;
    }
  }
}
