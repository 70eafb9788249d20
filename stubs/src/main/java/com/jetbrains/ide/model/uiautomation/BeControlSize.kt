// Stand-in for the host IDE platform's generated protocol model BeControlSize: the size a client gives a control.
package com.jetbrains.ide.model.uiautomation

abstract class BeControlSize
