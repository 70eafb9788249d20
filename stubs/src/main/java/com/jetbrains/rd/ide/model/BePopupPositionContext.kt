// Stand-in for the host IDE platform's generated protocol model BePopupPositionContext: where a client shows a popup.
package com.jetbrains.rd.ide.model

abstract class BePopupPositionContext
