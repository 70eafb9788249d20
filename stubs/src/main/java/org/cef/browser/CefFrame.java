// Stand-in for the embedded browser's CefFrame: a frame of a browser page.
package org.cef.browser;

public interface CefFrame {
    String getIdentifier();

    String getName();

    String getURL();
}
