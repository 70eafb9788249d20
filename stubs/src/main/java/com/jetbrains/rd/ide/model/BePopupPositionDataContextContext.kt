// Stand-in for the host IDE platform's generated protocol model: where the client's action context is.
package com.jetbrains.rd.ide.model

class BePopupPositionDataContextContext : BePopupPositionContext()
