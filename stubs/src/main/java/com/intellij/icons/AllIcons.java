// Stand-in for the host IDE platform's AllIcons: the arrow icons, drawn as small triangles.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.Component;
import java.awt.Graphics;

public final class AllIcons {
  private AllIcons() {
  }

  public static final class General {
    public static final Icon ArrowDown = new Arrow(true);
    public static final Icon ArrowRight = new Arrow(false);

    private General() {
    }
  }

  public static final class Actions {
    public static final Icon Preview = new ImageIcon();

    private Actions() {
    }
  }

  public static final class Debugger {
    public static final Icon Console = new ImageIcon();

    private Debugger() {
    }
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
