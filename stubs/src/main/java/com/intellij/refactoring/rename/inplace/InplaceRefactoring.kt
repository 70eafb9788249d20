// Stand-in for the host IDE platform's InplaceRefactoring: remembers whether balloons show in headless mode.
package com.intellij.refactoring.rename.inplace

object InplaceRefactoring {
  @Volatile
  private var showBalloonInHeadlessMode: Boolean = false

  @JvmStatic
  fun setShowBalloonInHeadlessMode(value: Boolean) {
    showBalloonInHeadlessMode = value
  }
}
