// Stand-in for the host IDE platform's generated protocol model RdPopupWindowContext: where a client shows a popup.
package com.jetbrains.ide.model.popups

abstract class RdPopupWindowContext
