// Stand-in for the embedded browser's CefBrowser: a browser instance with an id.
package org.cef.browser;

public interface CefBrowser {
    int getIdentifier();
}
