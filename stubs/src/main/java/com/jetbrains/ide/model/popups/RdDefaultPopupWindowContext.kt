// Stand-in for the host IDE platform's generated protocol model RdDefaultPopupWindowContext.
package com.jetbrains.ide.model.popups

class RdDefaultPopupWindowContext : RdPopupWindowContext()
