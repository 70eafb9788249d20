// Stand-in for the host IDE platform's SVGLoader: there is no SVG renderer here, so it loads no image.
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    return null;
  }

  public static Image load(URL url, float scale) throws IOException {
    return null;
  }
}
