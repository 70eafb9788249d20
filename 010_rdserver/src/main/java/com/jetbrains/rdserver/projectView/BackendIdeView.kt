package com.jetbrains.rdserver.projectView

import com.intellij.ide.IdeView
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFileSystemItem

/**
 * The directories "new" actions create in: the selected directories, or the directories of the selected files.
 */
class BackendIdeView(private val items: () -> List<PsiFileSystemItem>?) : IdeView {
  override fun getDirectories(): Array<PsiDirectory> =
    (items() ?: emptyList()).mapNotNull { it as? PsiDirectory ?: it.containingFile?.containingDirectory }
      .distinct().toTypedArray()

  override fun getOrChooseDirectory(): PsiDirectory? = directories.singleOrNull()
}
