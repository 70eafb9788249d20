package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.psi.PsiFileSystemItem

/**
 * Deletes the files and directories selected in a client's project view.
 */
object BackendProjectViewDeleteElementProvider : DeleteProvider {
  override fun canDeleteElement(dataContext: DataContext): Boolean =
    dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY)?.any { it is PsiFileSystemItem } == true

  override fun deleteElement(dataContext: DataContext) {
    val files = dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY)?.filterIsInstance<PsiFileSystemItem>() ?: return
    for (file in files) {
      val path = file.virtualFile?.path ?: continue
      java.io.File(path).deleteRecursively()
    }
  }
}
