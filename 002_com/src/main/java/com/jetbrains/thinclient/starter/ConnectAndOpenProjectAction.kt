/*
 * Invoking it saves the current experimental UI value and reapplies the default look and feel only
 * when resolveState returns null, then always clears needsToStoreNewUiInStart on the starter.
 */
package com.jetbrains.thinclient.starter

import com.intellij.ui.ExperimentalUI

internal class ConnectAndOpenProjectAction(private val starter: ThinClientStarterBase) {
  operator fun invoke() {
    if (ThinClientStarterBase.resolveState() == null) {
      ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
    }

    starter.needsToStoreNewUiInStart = false
  }

}
