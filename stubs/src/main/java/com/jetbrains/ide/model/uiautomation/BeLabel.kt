// Stand-in for the host IDE platform's generated protocol model BeLabel: a text label.
package com.jetbrains.ide.model.uiautomation

class BeLabel(val text: String?) : BeControl()
