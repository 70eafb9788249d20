// Stand-in for the host IDE platform's generated protocol model of a control with a border.
package com.jetbrains.ide.model.uiautomation

class BeBorderedControl(val control: BeControl, val border: BeEmptyBorder) : BeControl()
