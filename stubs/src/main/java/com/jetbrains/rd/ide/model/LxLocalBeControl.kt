// Stand-in for the host IDE platform's generated protocol model LxLocalBeControl: a component shown as a BE control.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl

class LxLocalBeControl(val control: BeControl)
