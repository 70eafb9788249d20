// Stand-in for the embedded browser's CefCallback: continues or cancels an asynchronous resource request.
package org.cef.callback;

public interface CefCallback {
    void Continue();

    void cancel();
}
