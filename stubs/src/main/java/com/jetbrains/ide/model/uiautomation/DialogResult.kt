// Stand-in for the host IDE platform's generated protocol model DialogResult: how a dialog or popup was closed.
package com.jetbrains.ide.model.uiautomation

enum class DialogResult { OK, CANCEL, CLOSE }
