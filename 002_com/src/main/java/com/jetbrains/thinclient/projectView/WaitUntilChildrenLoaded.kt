/*
 * Checks once, without waiting, whether the binding's shared loaded-children set holds the given
 * parent id.
 */
package com.jetbrains.thinclient.projectView

class WaitUntilChildrenLoaded(
  private val binding: ThinClientProjectViewPaneBinding,
  private val parentId: Int?,
) {

  suspend operator fun invoke(): Boolean {
    // Locks the set itself, so every access to it must share this lock.
    return synchronized(binding.nodesWithChildrenLoaded) { binding.nodesWithChildrenLoaded.contains(parentId) }
  }
}
